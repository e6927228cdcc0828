/*
 * Recycler adapter that picks either the featured-video delegate or the default row delegate for
 * each item. The host sets its callbacks first and then calls initializeAdapter, which passes the
 * callbacks held at that moment to the delegates.
 */
package com.talravia.dalvivio.view.home.delegateadater

import android.content.Context
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.wangzai.rvadapter.adapter.DelegateItemAdapter

class MultiItemAdapter(
    mContext: Context,
    mDatas: List<ContentItemViewEntity>,
    private val preferencesHelper: AppPreferencesHelper
) : DelegateItemAdapter<ContentItemViewEntity>(mContext, mDatas) {

    private var onItemClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnItemClicked(itemClicked: (ContentItemViewEntity) -> Unit) {
        onItemClicked = itemClicked
    }

    private var onDefaultClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnDefaultItemClicked(itemClicked: (ContentItemViewEntity) -> Unit) {
        onDefaultClicked = itemClicked
    }
    private var onFavClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnFavouriteClicked(favouriteClicked: (ContentItemViewEntity) -> Unit) {
        onFavClicked = favouriteClicked
    }

    private var onPlayClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnPlayClicked(playClicked: (ContentItemViewEntity) -> Unit) {
        onPlayClicked = playClicked
    }


    /**
     * The delegates receive the callback values held when this runs, so setters called afterwards
     * do not reach them; every setter must be called before this.
     */
    fun initializeAdapter() {


        addItemViewDelegate(
            FeaturedVideoItem().apply {
                setOnFavouriteClicked(onFavClicked)
                setOnPlayClicked(onPlayClicked)
            }
        )
        addItemViewDelegate(DefaultContentItem(preferencesHelper).apply { setOnItemClicked(onDefaultClicked) })
    }
}
