package com.jaldenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Shows one of the other user's images in the header of OtherUserProfileScreen, which puts it
 * there through replaceFragment when a thumbnail is tapped. The url is kept in the arguments, so
 * the fragment can be made again through the no-argument constructor when the screen is restored.
 */
class ImageViewUserProfileScreen() : Fragment() {

    constructor(url: String) : this() {
        val bundle = Bundle()
        bundle.putString("url", url)
        arguments = bundle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_view_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(arguments?.getString("url")).into(view.findViewById<ImageView>(R.id.item_image))
    }
}
