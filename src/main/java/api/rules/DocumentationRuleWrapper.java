/*
 * Presents a documentation rule through DocumentationRuleOrBuilder and hands the given L0_2
 * builder straight to the E0_2 superclass.
 */
package api.rules;

import com.google.api.DocumentationRuleOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class DocumentationRuleWrapper
    extends E0_2 implements DocumentationRuleOrBuilder {
  public DocumentationRuleWrapper(L0_2 newBuilder) {
    super(newBuilder);
  }
}
