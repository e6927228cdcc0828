/*
 * Hosts the card web flow by reading an intent id and an optional embed style from the launching
 * intent and sending them to the view model as an Init event. It then renders the view model's
 * state through CardContent. Each SetResult effect the view model emits becomes an OK result, with
 * the converted status stored under "RESULT", followed by back navigation.
 */
package com.peldalio.sdk.android.card

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.peldalio.sdk.android.di.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.model.embed.EmbedStyle
import com.peldalio.sdk.android.result.toIntentResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardActivity : AppCompatActivity(), PeldaLioSdkKoinComponent {
    private val viewModel: CardActivityViewModel by viewModel()

    /**
     * This always reports RESULT_OK, even when status is null, so the caller must read the
     * converted status to learn the outcome. The result is set before back navigation is
     * dispatched.
     */
    private fun setResult(status: CardStatus?) {
        val intent = Intent()
        intent.putExtra("RESULT", status.toIntentResult())
        setResult(RESULT_OK, intent)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentId = intent.extras?.getString("INTENT_ID")
        // Anything stored under the key that is not an EmbedStyle is ignored
        val embedStyle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("EMBED_STYLE", EmbedStyle::class.java)
        } else {
            intent.extras?.getParcelable<Parcelable>("EMBED_STYLE")
        } as? EmbedStyle

        // This is sent on every onCreate, including after recreation. The view model returns early
        // when its state already reports it is initialized.
        viewModel.setEvent(CardContract.Event.Init(intentId = intentId, embedStyle = embedStyle))

        // Collection runs in the activity lifecycle scope, so it ends when this activity is
        // destroyed and a recreated activity collects again.
        viewModel.effect.onEach {
            when (it) {
                is CardContract.Effect.SetResult -> {
                    setResult(it.cardData)
                }
            }
        }.launchIn(scope = lifecycleScope)

        setContent {
            CardContent(
                state = viewModel.viewState.value,
                onEvent = viewModel::setEvent
            )
        }
    }
}
