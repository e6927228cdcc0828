/*
 * Builds five ComposableContent values once, during class initialisation. Each pairs a fixed
 * integer with one content object and the flag false.
 */
package comments;

import app.composables.ComposableContent;

public abstract class ContentSlots {
    public static final ComposableContent primarySpec;
    public static final ComposableContent secondarySpec;
    public static final ComposableContent tertiarySpec;
    public static final ComposableContent quaternarySpec;
    public static final ComposableContent quinarySpec;

    static {
        CommentsComposables enterVisibility = CommentsComposables.EnterVisibility;
        primarySpec = new ComposableContent(-152521533, enterVisibility, false);

        // Unlike the other four, this content comes from a companion getter rather than a static
        // constant, and that getter runs while ContentSlots initialises.
        CommentsComposables favouriteIconButton = CommentsComposables.Companion.getFAVOURITE_ICON();
        secondarySpec = new ComposableContent(-765419503, favouriteIconButton, false);

        FlowColumnContent flowColumnContent = FlowColumnContent.FlowColumnContent;
        tertiarySpec = new ComposableContent(1019195348, flowColumnContent, false);

        CommentsComposables exitVisibility = CommentsComposables.ExitVisibility;
        quaternarySpec = new ComposableContent(-1174482226, exitVisibility, false);

        EmptyStateText emptyStateText = EmptyStateText.EmptyStateText;
        quinarySpec = new ComposableContent(-613541655, emptyStateText, false);
    }
}
