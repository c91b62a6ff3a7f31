/*
 * Shows a three-column grid of art tiles, one per URL in Utils.artImageUrls, and on tap asks the
 * user to confirm before opening EraseActivity with a direct download link. onCreateView attaches
 * an ImageAdapter that shares the imageModels list, then fills that list through setDataToAdapter.
 * The click handler relies on ImageAdapter having put the tapped tile's bitmap into
 * Constants.bitmapArrayList just before calling the listener.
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

class ArtFragment : Fragment() {
    val TAG = ArtFragment::class.java.simpleName
    val imageModels = ArrayList<ImageModel>()
    internal lateinit var view: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_art, container, false)
        view.findViewById<RecyclerView?>(R.id.recyclerViewArtsFragment).layoutManager =
            GridLayoutManager(activity, 3)
        view.findViewById<RecyclerView?>(R.id.recyclerViewArtsFragment).adapter =
            ImageAdapter(
                imageModels, activity!!.baseContext,
                object : ImageAdapterListener {
                    override fun imageAdapterClick(imageModel: ImageModel) {
                        // The list is empty when the tile's image had not been drawn at tap time,
                        // because ImageAdapter then adds nothing. In that case no dialog appears.
                        if (Constants.bitmapArrayList != null && Constants.bitmapArrayList.size > 0) {
                            val builder = AlertDialog.Builder(activity)
                            val inflater = layoutInflater
                            val dialogView: View = inflater.inflate(R.layout.design_selected, null)
                            builder.setView(dialogView)

                            val heading = dialogView.findViewById<TextView>(R.id.heading_id)
                            val cancelText = dialogView.findViewById<TextView>(R.id.cancelButon)
                            val okText = dialogView.findViewById<TextView>(R.id.okButon)
                            heading.text = "selected design from Art"
                            val alertDialog = builder.create()
                            alertDialog.show()

                            cancelText.setOnClickListener(object : View.OnClickListener{
                                override fun onClick(v: View?) {
                                    alertDialog.dismiss()
                                }
                            })

                            okText.setOnClickListener(View.OnClickListener {
                                val i = Intent(activity, EraseActivity::class.java)
                                val items = imageModel.imageURL.split("/".toRegex())
                                    .dropLastWhile { it.isEmpty() }

                                i.putExtra(
                                    "path",
                                    "https://drive.google.com/uc?export=download&id=" + items[5]
                                )
                                // The dialog is dismissed before the new activity starts, so it is
                                // not left over this screen.
                                alertDialog.dismiss()
                                startActivity(i)
                            })
                        } else {
                            // The list is replaced with a fresh empty one, so a later tap starts
                            // from a non-null list.
                            Constants.bitmapArrayList = ArrayList()
                        }
                    }

                })

        setDataToAdapter()
        return view
    }

    private fun setDataToAdapter() {
        // imageModels is a field that outlives the view: it is emptied first, so a rebuilt view
        // holds one model per URL, in Utils.artImageUrls order.
        imageModels.clear()
        // The list is filled after the adapter was given it, and the adapter reads it by
        // reference.
        for (i in Utils.artImageUrls.indices)
            imageModels.add(ImageModel(Utils.artImageUrls[i]))
    }


    companion object {

        fun newInstance(): ArtFragment {
            return ArtFragment()
        }
    }
}
