/*
 * Shows the background image URLs from Utils.backgroundImageUrls in a three-column grid and, when
 * an image is tapped while Constants.bitmapArrayList holds at least one bitmap, asks for
 * confirmation before opening EraseActivity. onCreateView inflates the layout and attaches an
 * ImageAdapter built over imageModels, and only then fills that list through setDataToAdapter. On
 * confirmation, the tapped URL is turned into a Drive download link and passed as the "path"
 * extra. The shared Constants.bitmapArrayList decides which branch a tap takes, and this class may
 * replace it with a new empty list.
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

class BackgroundFragment : Fragment() {

    val TAG = BackgroundFragment::class.java.simpleName

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    internal lateinit var view: View


    /**
     * Backing list for the adapter. It belongs to the fragment instance, so it outlives each view
     * that onCreateView builds.
     */
    val imageModels = ArrayList<ImageModel>()


    companion object {
        fun newInstance(): BackgroundFragment {
            return BackgroundFragment()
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
        view = inflater.inflate(R.layout.fragment_background, container, false)

        view.findViewById<RecyclerView>(R.id.recyclerViewBackgroundFragment).layoutManager =
            GridLayoutManager(activity, 3)

        // activity!! throws if the fragment is not attached when the view is created.
        val imageAdapter = ImageAdapter(imageModels,
            activity!!.baseContext,
            object : ImageAdapterListener {
                override fun imageAdapterClick(imageModel: ImageModel) {


                    // A tap opens the dialog only when at least one bitmap is already in the
                    // shared list; otherwise the else branch runs and nothing is shown.
                    if(Constants.bitmapArrayList!=null && Constants.bitmapArrayList.size > 0 ){

                        val dialogBuilder = AlertDialog.Builder(activity)
                        val inflater = layoutInflater
                        val dialogView = inflater.inflate(R.layout.design_selected, null)
                        dialogBuilder.setView(dialogView)

                        val dialogHeading = dialogView.findViewById<TextView>(R.id.heading_id)
                        val dialogCancel = dialogView.findViewById<TextView>(R.id.cancelButon)
                        val dialogOk = dialogView.findViewById<TextView>(R.id.okButon)

                        dialogHeading.text="selected design from Background"

                        val alertDialog = dialogBuilder.create()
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
                                // Closing the dialog before leaving keeps it from still being open
                                // over the grid when the user comes back.
                                alertDialog.dismiss()
                                startActivity(intentEraser)
                            }

                        })


                    }else{
                        // With a null or empty shared list, the tap only installs a fresh empty
                        // list. Later taps keep landing here until other code adds a bitmap.
                        Constants.bitmapArrayList = ArrayList<Bitmap>()
                    }
                }

            })
        view.findViewById<RecyclerView>(R.id.recyclerViewBackgroundFragment).adapter =
            imageAdapter

        // The list is filled after the adapter is attached, and this code sends no change
        // notification; the items are already present when the RecyclerView first lays out.
        setDataToAdapter()
        return view
    }

    private fun setDataToAdapter() {
        // Clearing first stops entries from doubling when the view is recreated and onCreateView
        // runs again on the same fragment instance.
        imageModels.clear()
        for (i in 0 until Utils.backgroundImageUrls.size) {
            imageModels.add(ImageModel(Utils.backgroundImageUrls[i]))
        }
    }


}
