/*
 * Presents HTTP settings through HttpOrBuilder and passes the given L0_2 builder to E0_2.
 */
package api.rules;

import com.google.api.HttpOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class HttpWrapper extends E0_2 implements HttpOrBuilder {
  public HttpWrapper(L0_2 newBuilder) { super(newBuilder); }
}
