/*
 * Builds this fragment's view once from the constraint_row layout and keeps it for reuse.
 * onCreateView inflates the layout and requires a fixed chain of child ids to be present. On
 * success it stores the root and a ConstraintRowBinding made from seven of those views, then
 * raises bindingReady. onViewCreated runs after onCreateView and reads that flag to attach toggle
 * click listeners to the details and image buttons. Any later onCreateView returns the stored root
 * unchanged and lowers the flag, so listeners are attached only after the first inflation.
 */
package com.gardarel.flightdetector.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.R
import airline.detail.AircraftToggleClickListener
import databinding.ConstraintRowBinding
import views.ViewLookup

class AircraftDetailFragment: Fragment() {
    /**
     * Assigned only on the first successful inflation, in the same step that sets bindingReady to
     * true. Reading it before then throws UninitializedPropertyAccessException, so onViewCreated
     * only touches it behind that flag.
     */
    lateinit var binding: ConstraintRowBinding
    /**
     * Null until the first successful inflation. Nothing in this class clears it once set, which
     * is what makes each later onCreateView return the cached view instead of inflating again.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * True only between a fresh inflation and the onViewCreated that follows it; a call that
     * reuses rootLayout sets it back to false.
     */
    var bindingReady: Boolean = false
    /**
     * Both display flags start as true, and the code in this class never changes them.
     */
    var showDetails: Boolean = true
    var showImage: Boolean = true

    /**
     * Returns a non-null view on every path that returns: the cached rootLayout on reuse, or the
     * newly inflated root after caching it. A missing child throws instead of returning.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootLayout == null) {
            // Inflated through the fragment's own layoutInflater with no parent and attachToRoot
            // false. The view comes back detached, and the fragment host attaches the returned
            // view to its container.
            val view: View = layoutInflater.inflate(
                R.layout.constraint_row, null, false)
            // Id of the child being looked up; reported if that child is missing
            var missingId: Int = R.id.acjHeader
            // Each lookup runs only if the one before it succeeded, so the search stops at the
            // first id that comes back null. missingId is updated just before each lookup, so it
            // always holds the id that failed. A found view of the wrong class fails its cast with
            // ClassCastException and never reaches the NullPointerException below.
            val acjHeader: TextView? = ViewLookup.find(R.id.acjHeader, view) as TextView?
            if (acjHeader != null) {
                missingId = R.id.dom
                val dom: TextView? = ViewLookup.find(R.id.dom, view) as TextView?
                if (dom != null) {
                    missingId = R.id.detailsButton
                    val detailsButton: ImageView? = ViewLookup.find(R.id.detailsButton, view) as ImageView?
                    if (detailsButton != null) {
                        missingId = R.id.imageButton
                        val imageButton: ImageView? = ViewLookup.find(R.id.imageButton, view) as ImageView?
                        if (imageButton != null) {
                            missingId = R.id.name
                            val name: TextView? = ViewLookup.find(R.id.name, view) as TextView?
                            if (name != null) {
                                missingId = R.id.background
                                // background and viewLine are kept as plain View with no cast, so
                                // any view class satisfies these two ids.
                                val background: View? = ViewLookup.find(R.id.background, view)
                                if (background != null) {
                                    missingId = R.id.topNameText
                                    val topNameText: TextView? = ViewLookup.find(R.id.topNameText, view) as TextView?
                                    if (topNameText != null) {
                                        missingId = R.id.registrationCardView
                                        val registrationCardView: CardView? = ViewLookup.find(R.id.registrationCardView, view) as CardView?
                                        if (registrationCardView != null) {
                                            missingId = R.id.countryButton
                                            val countryButton: TextView? = ViewLookup.find(R.id.countryButton, view) as TextView?
                                            if (countryButton != null) {
                                                missingId = R.id.latLon
                                                val latLon: TextView? = ViewLookup.find(R.id.latLon, view) as TextView?
                                                if (latLon != null) {
                                                    // The next ids are only checked for presence; the
                                                    // found view is neither kept nor bound. If one is
                                                    // absent, the error message names it through
                                                    // getResourceName.
                                                    missingId = R.id.aircraftInfo1
                                                    if ((ViewLookup.find(R.id.aircraftInfo1, view) as TextView?) != null) {
                                                        missingId = R.id.mapImages_recycleView
                                                        val mapImagesRecycleView: RecyclerView? = ViewLookup.find(R.id.mapImages_recycleView, view) as RecyclerView?
                                                        if (mapImagesRecycleView != null) {
                                                            missingId = R.id.operatorButton
                                                            val operatorButton: TextView? = ViewLookup.find(R.id.operatorButton, view) as TextView?
                                                            if (operatorButton != null) {
                                                                missingId = R.id.aircraftInfo2
                                                                if ((ViewLookup.find(R.id.aircraftInfo2, view) as TextView?) != null) {
                                                                    missingId = R.id.rootLayout
                                                                    // The child with id rootLayout is looked up inside
                                                                    // the inflated tree and is kept apart from the
                                                                    // fragment's rootLayout field, which holds the
                                                                    // inflated root itself. Both go into the binding:
                                                                    // this child as innerLayout, and the root through
                                                                    // the cast below.
                                                                    val innerLayout: ConstraintLayout? = ViewLookup.find(R.id.rootLayout, view) as ConstraintLayout?
                                                                    if (innerLayout != null) {
                                                                        missingId = R.id.typeIcaoButton
                                                                        val typeIcaoButton: TextView? = ViewLookup.find(R.id.typeIcaoButton, view) as TextView?
                                                                        if (typeIcaoButton != null) {
                                                                            missingId = R.id.txtDateTime
                                                                            val txtDateTimeTxtView: TextView? = ViewLookup.find(R.id.txtDateTime, view) as TextView?
                                                                            if (txtDateTimeTxtView != null) {
                                                                                missingId = R.id.txtTime
                                                                                val txtTimeTxtView: TextView? = ViewLookup.find(R.id.txtTime, view) as TextView?
                                                                                if (txtTimeTxtView != null) {
                                                                                    missingId = R.id.txtInfo
                                                                                    val txtInfoTxtView: TextView? = ViewLookup.find(R.id.txtInfo, view) as TextView?
                                                                                    if (txtInfoTxtView != null) {
                                                                                        missingId = R.id.txtBody
                                                                                        val txtBodyTxtView: TextView? = ViewLookup.find(R.id.txtBody, view) as TextView?
                                                                                        if (txtBodyTxtView != null) {
                                                                                            missingId = R.id.aircraftInfo3
                                                                                            if ((ViewLookup.find(R.id.aircraftInfo3, view) as TextView?) != null) {
                                                                                                missingId = R.id.aircraftInfo4
                                                                                                if ((ViewLookup.find(R.id.aircraftInfo4, view) as TextView?) != null) {
                                                                                                    missingId = R.id.aircraftImg
                                                                                                    val aircraftImg: ImageFilterView? = ViewLookup.find(R.id.aircraftImg, view) as ImageFilterView?
                                                                                                    if (aircraftImg != null) {
                                                                                                        missingId = R.id.viewLine
                                                                                                        val viewLine: View? = ViewLookup.find(R.id.viewLine, view)
                                                                                                        if (viewLine != null) {
                                                                                                            missingId = R.id.aircraft_owner
                                                                                                            val aircraftOwnerTxtView: TextView? = ViewLookup.find(R.id.aircraft_owner, view) as TextView?
                                                                                                            if (aircraftOwnerTxtView != null) {
                                                                                                                missingId = R.id.arrow
                                                                                                                val arrow: ImageView? = ViewLookup.find(R.id.arrow, view) as ImageView?
                                                                                                                if (arrow != null) {
                                                                                                                    // Only the root and six children go into the
                                                                                                                    // binding; every other view found above only had to
                                                                                                                    // exist. The cast of view throws ClassCastException
                                                                                                                    // if the layout's top-level view is not a
                                                                                                                    // ConstraintLayout.
                                                                                                                    binding = ConstraintRowBinding(view as ConstraintLayout, detailsButton, imageButton, background,
                                                                                                                        mapImagesRecycleView, innerLayout, viewLine)
                                                                                                                    // Caching the root here sends every later
                                                                                                                    // onCreateView down the reuse path, so the layout is
                                                                                                                    // inflated at most once per fragment instance.
                                                                                                                    rootLayout = view
                                                                                                                    // The flag is raised only after binding has been
                                                                                                                    // assigned, so onViewCreated never finds it true
                                                                                                                    // while binding is still uninitialized.
                                                                                                                    bindingReady = true

                                                                                                                    return rootLayout
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. For example, if R.id.dom is absent, the
            // chain stops at that lookup with missingId equal to R.id.dom. getResourceName then
            // gives the full name in package:type/entry form, ending in id/dom, and that name is
            // appended to the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
        // Reached only when rootLayout was already set on entry, because the first branch always
        // returns or throws. Lowering the flag stops onViewCreated from adding listeners a second
        // time. The listeners set after the first inflation stay on those same button views.
        bindingReady = false

        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets its own listener built with this fragment and a different number: 0 for
        // the details button and 1 for the image button. The ImageView casts match the types the
        // lookups already required for these two views.
        if (bindingReady == true) {
            (binding.detailsButton as ImageView).setOnClickListener(AircraftToggleClickListener(this, 0))
            (binding.imageButton as ImageView).setOnClickListener(AircraftToggleClickListener(this, 1))
        }
    }
}
