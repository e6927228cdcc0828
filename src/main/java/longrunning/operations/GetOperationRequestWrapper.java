/*
 * Builder-side view typed as GetOperationRequestOrBuilder; its only constructor passes the builder
 * parent straight to E0_2.
 */
package longrunning.operations;

import com.google.longrunning.GetOperationRequestOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class GetOperationRequestWrapper extends E0_2 implements GetOperationRequestOrBuilder {
    public GetOperationRequestWrapper(final L0_2 builderParent) {
        super(builderParent);
    }
}
