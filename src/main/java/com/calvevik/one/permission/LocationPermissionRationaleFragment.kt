/*
 * Shows the location permission rationale and forwards the user's answer to the activity's view
 * model. activityViewModels passes no factory here, so it relies on the activity having already
 * created the view model with its own factory.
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

class LocationPermissionRationaleFragment : Fragment() {

    private val viewModel by activityViewModels<LocationPermissionViewModel>()

    companion object {
        fun newInstance(): Fragment = LocationPermissionRationaleFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.permission_fragment, container, false)

    /**
     * Both buttons report through onPermissionRationaleSeen and differ only in the flag: true for
     * positive, false for negative.
     */
    private fun setupClickListeners(view: View) {
        val positive = view.findViewById<TextView>(R.id.permission_positive)
        val negative = view.findViewById<TextView>(R.id.permission_negative)

        positive.setOnClickListener { viewModel.onPermissionRationaleSeen(true) }
        negative.setOnClickListener { viewModel.onPermissionRationaleSeen(false) }
    }

    /**
     * Listeners are attached here because findViewById needs the layout that onCreateView
     * inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners(view)
    }

}
