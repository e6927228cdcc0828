/*
 * Displays the quiz result text passed in the result extra, blank when the extra is absent. Play
 * again opens a fresh quiz screen and closes this one, and back just closes it.
 */
package com.talravia.dalvivio.view.quizes

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talravia.dalvivio.R

class QuiezResult : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiez_result)


        findViewById<TextView>(R.id.result).text = intent.extras?.getString("result")

        findViewById<Button>(R.id.playAgain).setOnClickListener {

            startActivity(Intent(this,QuizesActivity::class.java))
            // Finishing keeps this result screen off the back stack.
            finish()
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }


    }
}
