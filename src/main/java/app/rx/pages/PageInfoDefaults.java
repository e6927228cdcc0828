package app.rx.pages;

import com.talravia.dalvivio.base.info.PageInfo;

/**
 * Page info defaults.
 */
public final class PageInfoDefaults {

	/**
	 * Returns a default page info.
	 */
	public static final PageInfo defaultPageInfo() {
		// Every call builds a new object, so callers may change it without affecting others.
		return new PageInfo( -1, 0, false );
	}
}
