/*
 * Presents an HTTP rule through HttpRuleOrBuilder and passes the given L0_2 builder unchanged to
 * E0_2.
 */
package api.rules;

import com.google.api.HttpRuleOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class HttpRuleWrapper
    extends E0_2 implements HttpRuleOrBuilder {
  public HttpRuleWrapper(L0_2 newBuilder) { super(newBuilder); }
}
