/*
 * Base for bottom-sheet dialog fragments. Subclasses supply initViews and setupObservers, and
 * onViewCreated runs them in that order before opening the sheet fully expanded. onCreateDialog
 * builds the BottomSheetDialog that onViewCreated later casts and attaches a show listener to it.
 * show adds the fragment through its own transaction.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.approx.white.digicoinz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetBaseFragment : BottomSheetDialogFragment() {

    abstract fun initViews()

    /** [initViews] under the name of BaseFragment's hook, which the response observers call. */
    fun initFragmentViews() = initViews()

    abstract fun setupObservers()

    /**
     * Views are set up before observers, so an observer that fires at once finds its views bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setupObservers()
        // The cast holds because onCreateDialog always returns a BottomSheetDialog.
        val sheet = dialog as BottomSheetDialog
        val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With skipCollapsed, dragging the expanded sheet down hides it instead of stopping at
            // the collapsed height.
            sheetBehavior.skipCollapsed = true
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction =
            manager.beginTransaction()
        // The commit is scheduled rather than run at once, so the fragment is added on a later
        // pass.
        ft.add(this, tag)
        ft.commit()
    }

}
