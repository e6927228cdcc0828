/*
 * Builder-side view typed as ListOperationsResponseOrBuilder; its only constructor passes the
 * builder parent straight to E0_2.
 */
package longrunning.operations;

import com.google.longrunning.ListOperationsResponseOrBuilder;
import com.google.protobuf.E0_2;
import com.google.protobuf.L0_2;

public final class ListOperationsResponseWrapper extends E0_2 implements ListOperationsResponseOrBuilder {
    public ListOperationsResponseWrapper(final L0_2 builderParent) {
        super(builderParent);
    }
}
