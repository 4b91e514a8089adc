/*
 * Shows a drawable resource in full screen and lets the user save it to the device. onCreate reads
 * the resource id from the launching intent, wires up the back and download buttons, and loads the
 * image into the view. Download checks a permission first. If it is held, loadImage decodes the
 * same resource as a bitmap and saveBitmap writes it as a PNG, registers it with MediaStore and
 * sends a broadcast. If it is not held, a dialog explains why, confirming it requests the
 * permission, and the result is shown only as a toast.
 */
package com.jalsavel.gold.ui;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.target.Target;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.XXPermissions;
import com.jalsavel.gold.databinding.ActivityMarketImageBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.dialog.DialogProvider;

import app.strings.StringMixer;

import app.util2.ToastUtils;

import com.bumptech.glide.Glide;

/**
 * 图片预览界面
 */
public class MarketImageActivity extends MarketBaseActivity {

    /**
     * Set in onCreate before either button can be tapped, and read by both the preview load and
     * the save load, so the image saved is the image shown.
     */
    private int imageResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMarketImageBinding binding = ActivityMarketImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // 获取传入的图片资源ID
        Intent intent = getIntent();
        // Falls back to a bundled drawable when the intent carries no such extra.
        imageResId = intent.getIntExtra(StringMixer.mix("", ""), com.ellario.gold.R.drawable.w1);
        
        // 设置返回按钮点击事件
        binding.btnBack.setOnClickListener(this::onBackClick);
        
        // 设置下载按钮点击事件
        binding.btnDownload.setOnClickListener(this::requestSaveImage);
        
        // 加载图片
        Glide.with(this)
                .load(imageResId)
                .listener(new RequestListener() {
                    // Both callbacks return false, so the listener only observes and Glide still
                    // puts the result or its error drawable into the view.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(binding.imageView);
    }
    
    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }
    
    /**
     * 已有权限时保存图片，否则弹出权限说明对话框
     */
    private void requestSaveImage(View view) {
        // Saving starts at once only when the permission is already held; otherwise the permission
        // request waits until the user confirms the dialog.
        if (XXPermissions.isGranted(this, StringMixer.mix("", ""))) {
            loadImage();
        } else {
            DialogProvider.getInstance().createDialog(this, StringMixer.mix("", ""), StringMixer.mix("", ""),
                    this::onPermissionDialogConfirm, StringMixer.mix("", ""));
        }
    }
    
    /**
     * 权限请求结果回调
     */
    private static void onPermissionResult(List<String> permissions, boolean allGranted) {
        // The text is chosen by allGranted. A grant only shows this toast and does not start
        // saving, so a second tap on download is what passes the isGranted check.
        String msg = StringMixer.mix((allGranted ? "" : ""), (allGranted ? "" : "") + "");
        if (!allGranted) {
            ToastUtils.showLongToast(msg);
        } else {
            ToastUtils.showLongToast(msg);
        }
    }
    
    /**
     * 权限对话框确认回调
     */
    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request so it is not left open behind the permission
        // prompt.
        dialog.dismiss();
        XXPermissions.with(this)
                .permission(StringMixer.mix("", ""))
                .request(MarketImageActivity::onPermissionResult);
    }

    /**
     * 保存图片
     */
    private void saveBitmap(Bitmap bitmap) {
        String savePath;
        File filePic;
        // A millisecond prefix gives saves made at different moments different names; for example,
        // two saves one second apart differ by 1000.
        String fileName = System.currentTimeMillis() + StringMixer.mix("", "");
        File files = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        savePath = files != null ? files.getPath() : null;
        savePath = savePath + StringMixer.mix("", "") + fileName;
        filePic = new File(savePath);

        // Try-with-resources closes the stream even if compress throws; PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            ToastUtils.showLongToast(StringMixer.mix("", ""));
            e.printStackTrace();
            // Returning here means MediaStore is never handed a file that failed to write.
            return;
        }

        try {
            // Copies the written file into the shared image collection, using fileName as its
            // title.
            MediaStore.Images.Media.insertImage(getContentResolver(), filePic.getAbsolutePath(), fileName, null);
            ToastUtils.showShortToast(StringMixer.mix("", ""));
        } catch (FileNotFoundException e) {
            ToastUtils.showLongToast(StringMixer.mix("", ""));
            e.printStackTrace();
        }
        // Sent whether or not the MediaStore insert succeeded.
        sendBroadcast(new Intent(StringMixer.mix("", ""), Uri.fromFile(new File(filePic.getPath()))));
    }
    
    /**
     * 以位图加载图片资源并保存
     */
    private void loadImage() {
        // asBitmap makes the target receive a decoded Bitmap, which compress needs, rather than a
        // Drawable.
        Glide.with(this)
                .asBitmap()
                .load(imageResId)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmap(bitmap);
                    }

                    // The bitmap is used only inside saveBitmap and is not kept, so there is
                    // nothing to release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
