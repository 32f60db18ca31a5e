/*
 * Serves a fixed list of four pages, each pairing a title and a description string resource with
 * an image drawable; all four use the same image. The list is built once per view model and
 * exposed only as LiveData, so no code here changes it.
 */
package viewmodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.approx.white.digicoinz.R

/**
 * The tutorial's pages, in order; TutorialFragment shows one page and one indicator per entry.
 */
class TutorialViewModel : ViewModel() {
    class Page(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val image: Int)

    @JvmField
    val pages: LiveData<List<Page>> = MutableLiveData(
        listOf(
            Page(R.string.tutorial_title_earn, R.string.tutorial_desc_earn, R.drawable.ic_tutorial_page),
            Page(R.string.tutorial_title_offers, R.string.tutorial_desc_offers, R.drawable.ic_tutorial_page),
            Page(R.string.tutorial_title_verify, R.string.tutorial_desc_verify, R.drawable.ic_tutorial_page),
            Page(R.string.tutorial_title_redeem, R.string.tutorial_desc_redeem, R.drawable.ic_tutorial_page),
        )
    )
}
