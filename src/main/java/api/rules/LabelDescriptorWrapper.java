/*
 * Presents a label descriptor through LabelDescriptorOrBuilder and hands the given L0_2 builder
 * straight to E0_2.
 */
package api.rules;

import com.google.api.LabelDescriptorOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class LabelDescriptorWrapper
    extends E0_2 implements LabelDescriptorOrBuilder {
  public LabelDescriptorWrapper(L0_2 newBuilder) {
    super(newBuilder);
  }
}
