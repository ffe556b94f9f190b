/*
 * Full-screen image viewer: loads the picUrl extra into a pinch-zoom view.
 */
package com.alvolia.lawyer.customer.activity;

import com.bumptech.glide.Glide;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.view.PinchImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.picturedetail_layout)
public class PictureDetaiActivity extends ModelActivity {

    @ViewById
    PinchImageView imgPic;

    @Extra
    String picUrl;

    @AfterViews
    void init() {
        setTitle("查看详情");
        // Glide fetches the image from picUrl, which AndroidAnnotations injects from the launching
        // intent before @AfterViews runs.
        Glide.with(this).load(picUrl).into(imgPic);
    }
}
