/*
 * Shows the color strings from resources as a list and returns the tapped one to the caller as the
 * activity result; the close button finishes without a result.
 */
package com.talravia.dalvivio.view.more.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.databinding.ActivityColorBinding

class ColorActivity : BaseActivity<ActivityColorBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val colors = resources.getStringArray(R.array.colors)
        dataBinding.recyclerColor.adapter = ColorRecyclerAdapter(colors) { color: String ->
            val intent = Intent()
            // Callers read the choice from the "color" extra. Finishing through the close button
            // leaves the default RESULT_CANCELED with no data.
            intent.putExtra("color", color)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        dataBinding.close.setOnClickListener {
            finish()
        }
    }

    override fun resourceId(): Int {
        return R.layout.activity_color;
    }
}
