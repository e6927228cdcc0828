/*
 * Lays every comment out at once in a column, 12 dp apart. Every element must be a CommentDto or
 * the cast throws, and that includes null.
 */
package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import comments.CommentItem

/**
 * The content's comments, one [CommentItem] each, scrolled by [scrollState] within at most the
 * screen's height: the details' LazyColumn gives its items no height limit to scroll in.
 */
@Composable
fun CommentsList(comments: List<Any?>, modifier: Modifier, scrollState: ScrollState) {
    // heightIn comes before verticalScroll so the cap bounds the scrolling viewport. On an 800 dp
    // screen the column is at most 800 dp tall, and the rest scrolls.
    Column(modifier = modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp).verticalScroll(scrollState), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        comments.forEach { CommentItem(it as CommentDto) }
    }
}
