/*
 * Works like BackgroundFragment, but takes its grid of images from Utils.patternImageUrls and
 * labels its confirmation dialog as a Pattern selection. A tap checks the shared
 * Constants.bitmapArrayList: if it holds bitmaps, a dialog offers Cancel or OK, and OK sends a
 * Drive download link built from the tapped URL to EraseActivity under the "path" extra. If it is
 * null or empty, the list is replaced with a new empty one and nothing else happens. The adapter
 * is attached before setDataToAdapter fills imageModels, all within onCreateView.
 */
package com.veldara.photo.editor.Fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldara.photo.editor.Adapters.ImageAdapter
import com.veldara.photo.editor.Constants.Constants
import com.veldara.photo.editor.EraseActivity
import com.veldara.photo.editor.Interfaces.ImageAdapterListener
import com.veldara.photo.editor.Models.ImageModel
import com.veldara.photo.editor.R
import com.veldara.photo.editor.Utils

class PatternFragment : Fragment() {

    val TAG = PatternFragment::class.java.simpleName

    /**
     * Set in onCreateView before any other use; as a lateinit it throws if read earlier.
     */
    internal lateinit var view: View
    /**
     * Shared with the ImageAdapter. It lives as long as the fragment, across recreated views.
     */
    val imageModels = ArrayList<ImageModel>()


    companion object {
        fun newInstance(): PatternFragment {
            return PatternFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View? {
        view = inflater.inflate(R.layout.fragment_pattern, container, false)


        view.findViewById<RecyclerView>(R.id.recyclerViewPatternFragment).layoutManager =
            GridLayoutManager(activity, 3)

        view.findViewById<RecyclerView>(R.id.recyclerViewPatternFragment).adapter =
            ImageAdapter(imageModels,
                activity!!.baseContext,
                object : ImageAdapterListener {
                    override fun imageAdapterClick(imageModel: ImageModel) {
                        // The confirmation dialog appears only when the shared bitmap list is
                        // non-null and has at least one entry.
                        if(Constants.bitmapArrayList!=null &&  Constants.bitmapArrayList.size > 0){
                            val dialogBuilder = AlertDialog.Builder(activity)
                            val inflater = layoutInflater
                            val dialogView = inflater.inflate(R.layout.design_selected, null)
                            dialogBuilder.setView(dialogView)
                            val dialogHeading = dialogView.findViewById<TextView>(R.id.heading_id)
                            val dialogCancel = dialogView.findViewById<TextView>(R.id.cancelButon)
                            val dialogOk = dialogView.findViewById<TextView>(R.id.okButon)
                            dialogHeading.text="selected design from Pattern"
                            val alertDialog = dialogBuilder.create()
                            // The Cancel and OK listeners are attached after show(); both end by
                            // dismissing this same dialog.
                            alertDialog.show()

                            dialogCancel.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    alertDialog.dismiss()
                                }

                            })

                            dialogOk.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    val intentEraser = Intent(activity, EraseActivity::class.java)
                                    val separated =
                                        imageModel.imageURL.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    // segment 5 of the share URL holds the Drive file id
                                    intentEraser.putExtra(
                                        "path",
                                        "https://drive.google.com/uc?export=download&id=" + separated[5]
                                    )
                                    // Dismissed before startActivity so the dialog is not left
                                    // showing over the fragment.
                                    alertDialog.dismiss()
                                    startActivity(intentEraser)
                                }

                            })
                        }else{
                            // A null or empty list becomes a fresh empty list, so the tap gives no
                            // visible response and the next tap takes this branch again.
                            Constants.bitmapArrayList = ArrayList<Bitmap>()
                        }
                    }

                })

        // Populates imageModels after the adapter is set, with no notify call here; the items are
        // in place before the first layout.
        setDataToAdapter()
        return view
    }

    private fun setDataToAdapter() {
        // Without this clear, each recreation of the view on the same instance would append the
        // URLs again.
        imageModels.clear()
        for (i in 0 until Utils.patternImageUrls.size) {
            imageModels.add(ImageModel(Utils.patternImageUrls[i]))
        }
    }


}
