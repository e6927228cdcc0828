/*
 * A single entry point that hands out one client per area: instruments, tokens, payments,
 * webhooks, sources and events.
 */
package com.garvatro;

import com.garvatro.events.EventsClient;
import com.garvatro.instruments.InstrumentsClient;
import com.garvatro.payments.PaymentsClient;
import com.garvatro.sources.SourcesClient;
import com.garvatro.tokens.TokensClient;
import com.garvatro.webhooks.WebhooksClient;

public interface CheckoutApi {
    InstrumentsClient instrumentsClient();
    TokensClient tokensClient();
    PaymentsClient paymentsClient();
    WebhooksClient webhooksClient();
    SourcesClient sourcesClient();
    EventsClient eventsClient();
}
