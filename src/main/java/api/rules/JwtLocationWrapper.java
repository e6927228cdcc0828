/*
 * Presents a JWT location through JwtLocationOrBuilder and passes the given L0_2 builder to E0_2.
 */
package api.rules;

import com.google.api.JwtLocationOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class JwtLocationWrapper
    extends E0_2 implements JwtLocationOrBuilder {
  public JwtLocationWrapper(L0_2 newBuilder) {
    super(newBuilder);
  }
}
