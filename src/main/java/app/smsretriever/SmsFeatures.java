/*
 * Declares the Feature descriptors that SmsRetrieverServiceClient reports as available, each
 * pairing a long value with a name. The static block builds all four once. userConsentFeature is
 * also the last element of features, so both refer to the same object.
 */
package app.smsretriever;

import app.gms.feature.Feature;

public abstract class SmsFeatures {
    public static final Feature[] features;
    public static final Feature userConsentFeature;

    static {
        Feature autofillFeature;
        Feature browserFeature;
        Feature retrieveFeature;
        autofillFeature = new Feature(2L, "sms_code_autofill");
        browserFeature = new Feature(2L, "sms_code_browser");
        retrieveFeature = new Feature(1L, "sms_retrieve");
        Feature consentFeature = new Feature(3L, "user_consent");
        userConsentFeature = consentFeature;
        features = new Feature[]{autofillFeature, browserFeature, retrieveFeature, consentFeature};
    }
}
