/*
 * Answers a three-question quiz and checks both the answers the server records and the result
 * screen. Each loop pass waits for question n's text and three answer rows, then clicks the chosen
 * row. Sending starts the result activity, and the intent it started is used to build the result
 * screen. A second send then checks that the server's list of answers is not doubled.
 */
package com.talravia.dalvivio.view.quizes

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizTest : ViewScreenTest() {

    @Test
    fun theQuestionsLoadTheAnswersAreSentAndTheResultShows() {
        val id = signedIn("201000000020")
        val quiz = Robolectric.buildActivity(QuizesActivity::class.java).setup().get()
        val question = quiz.findViewById<TextView>(R.id.question)
        val answers = quiz.findViewById<RecyclerView>(R.id.answersRecycler)

        // Each question asks the genre of a title; the answers list the genres in order.
        for ((n, pick) in listOf(0, 1, 0).withIndex()) {
            // Both the text and the row count are waited for, so a click never lands on the
            // previous question's answers.
            settleUntil { question.text.toString() == "Where is ${listOf("Films", "Series", "Kids")[n]} 1?" && answers.childCount == 3 }
            answers.getChildAt(pick).performClick()
        }
        quiz.findViewById<TextView>(R.id.sendQuiez).performClick()

        var next: Intent? = null
        // The intent is kept and passed to buildActivity below, so the result screen is built with
        // the extras the quiz gave it.
        settleUntil { next = shadowOf(quiz).nextStartedActivity; next != null }
        // The server keeps the answers under the user id as a string, in the order they were
        // given.
        assertEquals(listOf(1011, 2012, 3011), server.viewMore.quizAnswers[id.toString()])
        val result = Robolectric.buildActivity(QuiezResult::class.java, next).setup().get()
        assertEquals("2/3", result.findViewById<TextView>(R.id.result).text.toString())
        // A second tap sends the same answers again, each once.
        quiz.findViewById<TextView>(R.id.sendQuiez).performClick()
        nextScreen(quiz)
        // The list after the second send equals the first, so the second send replaced the answers
        // and did not append to them.
        assertEquals(listOf(1011, 2012, 3011), server.viewMore.quizAnswers[id.toString()])
    }
}
