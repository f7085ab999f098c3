/*
 * Shows the phone-permission rationale screen and, when its positive button is tapped, tells the
 * activity-scoped PhonePermissionViewModel that the rationale was seen; the fragment keeps no
 * state of its own.
 */
package com.calvevik.one.permission

import com.calvevik.one.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class PhonePermissionRationaleFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and anything else in that activity using this
     * view model share one instance.
     */
    private val viewModel by activityViewModels<PhonePermissionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.phone_permission_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
    }

    private fun setupClickListeners(view: View) {
        val positiveButton = view.findViewById<TextView>(R.id.permission_positive)
        positiveButton.setOnClickListener {
            viewModel.onPermissionRationaleSeen()
        }
    }

    companion object {
        fun newInstance(): Fragment = PhonePermissionRationaleFragment()
    }
}
