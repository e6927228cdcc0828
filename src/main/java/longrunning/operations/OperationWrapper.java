/*
 * Builder-side view typed as OperationOrBuilder; its only constructor passes the builder parent to
 * E0_2.
 */
package longrunning.operations;

import com.google.longrunning.OperationOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class OperationWrapper extends E0_2 implements OperationOrBuilder {
    public OperationWrapper(final L0_2 builderParent) {
        super(builderParent);
    }
}
