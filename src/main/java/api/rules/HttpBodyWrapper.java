/*
 * Presents an HTTP body through HttpBodyOrBuilder and passes the given L0_2 builder unchanged to
 * E0_2.
 */
package api.rules;

import com.google.api.HttpBodyOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class HttpBodyWrapper
    extends E0_2 implements HttpBodyOrBuilder {
  public HttpBodyWrapper(L0_2 newBuilder) { super(newBuilder); }
}
