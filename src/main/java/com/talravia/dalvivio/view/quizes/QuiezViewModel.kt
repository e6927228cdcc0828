/*
 * Contract for loading quiz questions and submitting a quiz's answers.
 */
package com.talravia.dalvivio.view.quizes

interface QuiezViewModel{
    fun getQuiezQuestions()
    fun sendRequest(quiezRequest: QuizesActivity.QuiezRequest)
}
