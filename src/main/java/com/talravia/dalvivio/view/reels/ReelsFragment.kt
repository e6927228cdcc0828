/*
 * Inflates the reels layout through data binding, after injecting its view model from the app
 * component.
 */
package com.talravia.dalvivio.view.reels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.databinding.FragmentReelsBinding
import javax.inject.Inject

class ReelsFragment : Fragment() {
    @Inject
    lateinit var viewModel: ReelsViewModel
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentReelsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection comes first: viewModel is lateinit.
        DalvivioApp.appComponent.inject(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reels, container, false)
        return binding.root
    }
}
