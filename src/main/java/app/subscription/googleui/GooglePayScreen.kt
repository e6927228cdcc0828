/*
 * Shows the store packages from the Google Pay view model as a selectable list of cards. On
 * confirmation it hands the chosen package and its store product details to a view model shared
 * across the navigation graph, then navigates to the phone verification route. storePackageItem
 * draws one card in the given language. googlePayScreen holds the selection index, starts the
 * product load once, and resets the selection whenever a new package list arrives.
 */
package app.subscription.googleui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import app.theme.AppTheme
import app.loading.LoadingDialog
import components.LoadingIndicator
import kotlin.jvm.internal.Ref

/**
 * Selection is passed in rather than held here, so the parent's index alone decides which card
 * gets the primary border. Unselected cards get a transparent border of the same width, so card
 * size stays fixed as the selection moves.
 */
@Composable
fun storePackageItem(
    item: StorePackagesDataModelItem,
    selected: Boolean,
    onItemSelected: () -> Unit,
    language: String
) {
    val selectedBackground = Color(0xFF1E1F28)
    val unselectedBackground = Color(0xFF2A2B35)
    val borderColor = if (selected) AppTheme.colors.primary else Color.Transparent
    val layoutDirection = LocalLayoutDirection.current

    // Name and description use the Arabic or French field for "ar" or "fr" and the English field
    // for any other code, with no English fallback: a French package with a null nameFr shows an
    // empty name.
    val packageName = when(language) {
        "ar" -> item.nameAr?:""
        "fr" -> item.nameFr ?: ""
        else -> item.nameEn ?: ""
    }

    val packageDescription = when(language) {
        "ar" -> item.descriptionAr?:""
        "fr" -> item.descriptionFr ?: ""
        else -> item.descriptionEn ?: ""
    }

    // Price, unlike the name, falls back to English: for "ar" with priceTextAr null and
    // priceTextEn set, the English price shows; it is empty only when both are null.
    val packagePrice = when(language) {
        "ar" -> item.priceTextAr?:item.priceTextEn ?:""
        "fr" -> item.priceTextFr?: item.priceTextEn?: ""
        else -> item.priceTextEn?:""
    }

    // Taken from the layout direction, not the language argument, so alignment follows the
    // composition's direction.
    val isRTL = layoutDirection == LayoutDirection.Rtl

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(if (!selected) unselectedBackground else selectedBackground)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable { onItemSelected() }
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a right-to-left layout, the Row's Start arrangement puts its first child at the
            // right, so the weighted name fills from the right and the price lands at the left
            // edge without reordering children.
            if (isRTL) {
                Text(
                    text = packageName,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.titleStyle.copy(fontSize = 18.sp)
                )
                Text(
                    text = packagePrice,
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.titleStyle.copy(fontSize = 18.sp)
                )
            } else {
                Text(
                    text = packageName,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.titleStyle.copy(fontSize = 18.sp)
                )
                Text(
                    text = packagePrice,
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.titleStyle.copy(fontSize = 18.sp)
                )
            }
        }
        // A blank description, including one whose localized field is missing, skips both the
        // spacer and the text, leaving only the title row.
        if (packageDescription.isNotBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = packageDescription,
                color = AppTheme.colors.hint,
                textAlign = if (isRTL) TextAlign.End else TextAlign.Start,
                style = AppTheme.typography.bodyStyle.copy(fontSize = 13.sp)
            )
        }
    }
}

/**
 * Selection is kept as an index into state.packages rather than as a package, so each use of it
 * has to be range-checked against the current list.
 */
@Composable
fun googlePayScreen(
    model: GooglePayViewModel?,
    navController: NavHostController,
    onBack: () -> Unit,
    onNext: () -> Unit,
    language: String
) {
    // Obtained with no owner, so it is scoped to this destination's own entry, unlike the
    // graph-scoped one below.
    val viewModel: GooglePayViewModel = hiltViewModel()
    // The nav graph's entry owns the shared view model, so the phone screen this opens reads the
    // package chosen here.
    val backStackEntry = remember(navController) { navController.getBackStackEntry(navController.graph.id) }
    val packagesViewModel: GooglePackagesSharedViewModel = hiltViewModel(backStackEntry)

    val state = viewModel.state.value
    val context = LocalContext.current
    var loadingDialog by remember { mutableStateOf<Any?>(null) }
    var showProgress by remember { mutableStateOf(false) }
    // rememberSaveable restores this after recreation, but the packages effect also runs on a
    // fresh composition and sets it to 0 when the list is non-empty. The restored value therefore
    // only stands while the list is null or empty.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }

    // A constant key makes this run once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect(null) {
        // Through the view model's event, so the loaded packages reach its state and this screen.
        viewModel.handleEvent(LoadProductsEvent)
    }

    // A new list instance restarts this and moves selection to the first package. An index chosen
    // in an older, longer list, say 3 after a reload to two packages, then no longer points past
    // the end. Null or empty lists leave the index as it was.
    LaunchedEffect(state.packages) {
        if (!state.packages.isNullOrEmpty()) {
            selectedIndex = 0
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            state.packages?.let { packages ->
                if (packages.isNotEmpty()) {
                    Column {
                        // The Box and the card set the same index on click. The top padding comes
                        // before clip and clickable in the chain, so taps there select nothing.
                        packages.forEachIndexed { index, pkg ->
                            Box(
                                modifier = Modifier
                                    .padding(top = 14.dp)
                                    .clip(RoundedCornerShape(15.dp))
                                    .clickable { selectedIndex = index }
                            ) {
                                storePackageItem(
                                    item = pkg.dataModel!!,
                                    selected = selectedIndex == index,
                                    onItemSelected = { selectedIndex = index },
                                    language = language
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(40.dp))
            // enabled needs a non-null, non-empty list, and the click still goes through
            // getOrNull, so an index outside the current list makes the tap do nothing.
            Button(
                onClick = {
                    // The chosen package and its Play product go to the phone screen, which starts
                    // the purchase once the number's PIN is verified.
                    state.packages?.getOrNull(selectedIndex)?.let { view ->
                        packagesViewModel.selectedPackage = view.dataModel
                        packagesViewModel.productDetails = view.storeProductDetails
                        navController.navigate("CreditCardVerifiyPhoneScreen")
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = state.packages?.isNotEmpty() == true,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary)
            ) {
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }

        LoadingIndicator(
            visible = showProgress,
            modifier = Modifier
                .align(Alignment.Center)
                .size(45.dp)
        )
        LoadingDialog(loadingDialog != null)
    }
}
