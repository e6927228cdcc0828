/*
 * Presents an endpoint through EndpointOrBuilder and passes the given L0_2 builder unchanged to
 * E0_2.
 */
package api.rules;

import com.google.api.EndpointOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class EndpointWrapper
    extends E0_2 implements EndpointOrBuilder {
  public EndpointWrapper(L0_2 newBuilder) { super(newBuilder); }
}
