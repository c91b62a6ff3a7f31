/*
 * Shows sticker images in a three-column grid and, once the user confirms a tapped sticker in a
 * dialog, opens EraseActivity with a download link built from that sticker's URL. onCreateView
 * inflates the layout, attaches an ImageAdapter backed by the fragment's imageModels list, then
 * fills that list from Utils.stickersImageUrls. The dialog appears only when
 * Constants.bitmapArrayList already holds at least one item; otherwise the tap just resets that
 * shared list to an empty one.
 */
package com.veldara.photo.editor.Fragments

import android.app.AlertDialog
import android.content.Intent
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

class StickersFragment : Fragment() {

    internal lateinit var view: View
    val TAG: String = StickersFragment::class.java.simpleName
    /**
     * The adapter gets this same list object, so the entries that setDataToAdapter adds later are
     * the ones the grid shows.
     */
    val imageModels = ArrayList<ImageModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.fragment_art, container, false)
        view.findViewById<RecyclerView>(R.id.recyclerViewArtsFragment).layoutManager = GridLayoutManager(activity, 3)
        // activity!! throws if the fragment is not attached when its view is created.
        view.findViewById<RecyclerView>(R.id.recyclerViewArtsFragment).adapter = ImageAdapter(
            context = activity!!.baseContext, items = imageModels,
            imageAdapterListener = object : ImageAdapterListener {
                override fun imageAdapterClick(imageModel: ImageModel) {
                    // With a null or empty bitmap list, the else branch below puts a fresh empty
                    // list in its place and no dialog opens.
                    if (Constants.bitmapArrayList != null && Constants.bitmapArrayList.size > 0) {
                        val builder = AlertDialog.Builder(activity)
                        val inflater = layoutInflater
                        val dialogLayout = inflater.inflate(R.layout.design_selected, null)
                        builder.setView(dialogLayout)
                        val heading: TextView = dialogLayout.findViewById(R.id.heading_id)
                        val cancelText: TextView = dialogLayout.findViewById(R.id.cancelButon)
                        val okText: TextView = dialogLayout.findViewById(R.id.okButon)
                        heading.text = "selected design from Stickers"
                        val dialog = builder.create()
                        dialog.show()
                        cancelText.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                dialog.dismiss()
                            }

                        })
                        okText.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                val imageIntent = Intent(activity,EraseActivity::class.java)
                                // Trailing empty segments are dropped, so a URL ending in "/"
                                // keeps the same indexes; a URL with fewer than six segments makes
                                // get(5) throw.
                                val separated: Array<String> =
                                    imageModel.imageURL.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // the sixth segment of the sticker URL is used as the download id
                                imageIntent.putExtra(
                                    "path",
                                    "https://drive.google.com/uc?export=download&id=${separated.get(5)}"
                                )
                                dialog.dismiss()
                                startActivity(imageIntent)

                            }

                        })

                    }
                    else
                        Constants.bitmapArrayList = ArrayList()


                }

            }


        )



        // Runs after the adapter is attached and fills the list that the adapter already holds.
        setDataToAdapter()


        return view
    }


    public companion object {
        fun newInstance(): StickersFragment {
            return StickersFragment()
        }
    }

    private fun setDataToAdapter() {
        // Clearing first means a recreated view refills the list rather than duplicating it: three
        // URLs give three models, not six.
        imageModels.clear()
        for (i in 0..Utils.stickersImageUrls.size - 1) {
            imageModels.add(
                ImageModel(
                    Utils.stickersImageUrls.get(i)
                )
            )

        }
    }

}
