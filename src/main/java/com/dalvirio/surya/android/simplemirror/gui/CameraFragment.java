/*
 * Hosts the mirror screen: it builds a toolbar, a GLSurfaceView driven through gpuImage, a
 * brightness seek bar, an info text and a play/pause button, and routes menu and button actions to
 * them. Camera work is handed to a CameraHolder that reads this fragment's package-private
 * gpuImage and cameraHelper fields. BrightnessSeekListener and InfoTextAnimationListener reach
 * mirrorSettings and infoText the same way, so onCreateView must set all four before onResume
 * opens the camera. The camera is opened in onResume and released in onPause. Light toggles are
 * reported to the host activity through LightListener, which onAttach requires the activity to
 * implement.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvirio.surya.android.common.ScreenUtils;
import com.dalvirio.surya.android.simplemirror.R;
import com.dalvirio.surya.android.simplemirror.util.CameraWrapper;
import com.dalvirio.surya.android.simplemirror.util.MirrorFilterGroup;

import jp.co.cyberagent.android.gpuimage.a_2;

/**
 * Simplemirror main fragment
 */
public final class CameraFragment extends Fragment implements View.OnClickListener {

    private GLSurfaceView surfaceView;
    /**
     * Shared with CameraHolder, which switches its render mode to continuous and hands the opened
     * camera to its renderer.
     */
    a_2 gpuImage;
    private LightListener lightListener;
    /**
     * CameraHolder uses this to open the camera by id and to read its facing and orientation.
     */
    CameraWrapper cameraHelper;
    private CameraHolder cameraHolder;
    private ImageView playButton;
    TextView infoText;
    /**
     * Flipped on each light menu tap and starts off, so the first tap turns the light on.
     */
    private boolean lightOn = false;
    private SeekBar seekBar;

    /**
     * BrightnessSeekListener sets its brightness as progress / 100 - 0.5, so progress 75 gives
     * 0.25 and progress 50 gives 0.0.
     */
    MirrorFilterGroup mirrorSettings;
    /**
     * Built with the fragment, so ClickReenabler is posted to the looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Create new {@link CameraFragment}
     *
     * @return Created instance
     */
    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    /**
     * Show info text
     *
     * @param text Info text to show
     */
    private void showInfoText(String text) {
        // スライドインアニメーションの前に、テキストを設定しておく
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(text);

        // アニメーション中に、アニメーションを再設定しないように、
        // いったんアニメーションをリセットする
        infoText.clearAnimation();

        // テキストを表示した後にフェードアウトさせる
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.infotext_in);
        // InfoTextAnimationListener starts infotext_out from onAnimationEnd, so each call plays
        // the in animation and then the out one; a new call clears whatever is running and starts
        // again from the in animation.
        animation.setAnimationListener(
                new InfoTextAnimationListener(this));
        infoText.startAnimation(animation);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity without LightListener fails here at attach time, not later in the
            // light menu handler.
            lightListener = (LightListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            // The button stays disabled until ClickReenabler runs 400 ms later, which drops rapid
            // repeat taps that would otherwise release and reopen the camera back to back.
            view.setClickable(false);
            handler.postDelayed(
                    new ClickReenabler(this, view), 400L);

            if (cameraHolder.previewing) {
                cameraHolder.previewing = false;
                // Pausing only stops frames; the camera stays open until the next play tap or
                // onPause releases it.
                cameraHolder.camera.stopPreview();
                showInfoText(getString(R.string.toast_pause));
                playButton.setImageResource(R.drawable.ic_play);
            } else {
                cameraHolder.previewing = true;
                // The open camera is released first because startPreview opens it again by id; if
                // that open fails, startPreview finishes the activity.
                cameraHolder.stopPreview();
                cameraHolder.startPreview();
                showInfoText(getString(R.string.toast_play));
                playButton.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // XMLファイルからメニューを生成
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);

        // ToolBarとActionBarを設定
        Toolbar toolBar = (Toolbar) view.findViewById(R.id.toolBar);
        // From KitKat on, the toolbar is pushed down by the status bar height; earlier versions
        // keep the margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // トランスルーセントを解除した時に確保できるステータスバーの高さを確保する
            final int STATUSBAR_HEIGHT = ScreenUtils.getStatusBarHeight(getActivity());
            FrameLayout.LayoutParams layoutParams
                    = (FrameLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = STATUSBAR_HEIGHT;
        }
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        activity.setSupportActionBar(toolBar);
        ActionBar actionBar = activity.getSupportActionBar();
        // A transparent background lets the preview show through the action bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);

        // GLSurfaceViewのセットアップ
        surfaceView = (GLSurfaceView) view.findViewById(R.id.surfaceView);
        gpuImage = new a_2(getActivity());
        gpuImage.glSurfaceView = surfaceView;
        gpuImage.glSurfaceView.setEGLContextClientVersion(2);
        // Requests 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil, which matches the RGBA_8888 surface format set next.
        gpuImage.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        gpuImage.glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        gpuImage.glSurfaceView.setRenderer(gpuImage.renderer);
        // The view renders only on request until CameraHolder.startPreview switches it to
        // continuous mode once a camera is open.
        gpuImage.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        gpuImage.glSurfaceView.requestRender();

        // CameraWrapperのセットアップ
        cameraHelper = new CameraWrapper(getActivity());
        // The holder only looks up the front camera id here; the camera itself is opened later, in
        // onResume.
        cameraHolder = new CameraHolder(this);

        // SeekBar(LighBar)のセットアップ
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        BrightnessSeekListener seekListener = new BrightnessSeekListener(this);
        seekBar.setOnSeekBarChangeListener(seekListener);

        // Flip/Mirrorフィルターの設定
        mirrorSettings = new MirrorFilterGroup(seekBar.getProgress());
        // The filter group starts from the seek bar's initial progress and is installed on the
        // renderer. Later brightness and mirror changes go to this same object, so it never has to
        // be set again.
        gpuImage.filter = mirrorSettings;
        gpuImage.renderer.setFilter(gpuImage.filter);
        if (gpuImage.glSurfaceView != null) {
            gpuImage.glSurfaceView.requestRender();
        }

        // info text
        infoText = (TextView) view.findViewById(R.id.textView_info);

        // Play (camera switch) button
        playButton = (ImageView) view.findViewById(R.id.button_switch_play);
        playButton.setOnClickListener(this);

        // ボタンをナビゲーションバーの高さ分上部に表示する
        final int NAVIGATIONBAR_HEIGHT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NAVIGATIONBAR_HEIGHT = ScreenUtils.getNavBarHeight(getActivity());
        } else {
            NAVIGATIONBAR_HEIGHT = 0;
        }
        FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) playButton.getLayoutParams();
        // Lifts the play button above the navigation bar on KitKat and later; before KitKat the
        // margin is zero.
        layoutParams.bottomMargin = NAVIGATIONBAR_HEIGHT;

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lightListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int STATUSBAR_HEIGHT;
        final int NAVIGATIONBAR_HEIGHT;

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;

            case R.id.action_light:
                lightOn = !lightOn;
                // The host activity is told about the new state first, then the preview margins
                // are changed to match it.
                lightListener.setLightOn(lightOn);
                if (lightOn) {
                    // ライトON
                    // surfaceViewをトランスルーセント状態内に収める
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        STATUSBAR_HEIGHT = ScreenUtils.getStatusBarHeight(getActivity());
                        NAVIGATIONBAR_HEIGHT = ScreenUtils.getNavBarHeight(getActivity());
                    } else {
                        STATUSBAR_HEIGHT = 0;
                        NAVIGATIONBAR_HEIGHT = ScreenUtils.getNavBarHeight(getActivity());
                    }
                    // The top margin adds the status and navigation bar heights, so 24 px and 48
                    // px give 72 px; before KitKat the status part is 0.
                    int paddingTop = STATUSBAR_HEIGHT + NAVIGATIONBAR_HEIGHT;
                    final int LEFT_RIGHT = ScreenUtils.dpToPx(getActivity(), 28.0f);
                    // システムのナビゲーションバーの高さ(リソースが無ければ0)
                    Context context = getActivity();
                    int resourceId = context.getResources()
                            .getIdentifier("navigation_bar_height", "dimen", "android");
                    // The bottom margin comes from the system navigation_bar_height dimension and
                    // falls back to 0 when that resource is absent.
                    final int BOTTOM = resourceId > 0
                            ? context.getResources().getDimensionPixelSize(resourceId)
                            : 0;
                    FrameLayout.LayoutParams layoutParams
                            = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    layoutParams.setMargins(LEFT_RIGHT, paddingTop, LEFT_RIGHT, BOTTOM);
                    surfaceView.setLayoutParams(layoutParams);
                } else {
                    // ライトOFF
                    // surfaceViewのandroid上の全画面を覆うよう設定
                    final int MARGIN = 0;
                    FrameLayout.LayoutParams layoutParams
                            = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                    // With the light off, all four margins go back to zero so the preview fills
                    // the frame again.
                    layoutParams.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
                    surfaceView.setLayoutParams(layoutParams);
                }
                return true;

            case R.id.action_flip:
                mirrorSettings.flipOn = !mirrorSettings.flipOn;
                // flipOn picks mirror mode 2 when on and 0 when off, and the info text then names
                // the new state.
                if (mirrorSettings.flipOn) {
                    mirrorSettings.mirrorFilter.setMirrorMode(2);
                } else {
                    mirrorSettings.mirrorFilter.setMirrorMode(0);
                }
                if (mirrorSettings.flipOn) {
                    showInfoText(getString(R.string.toast_flip));
                } else {
                    showInfoText(getString(R.string.toast_mirror));
                }
                return true;

            case R.id.action_appinfo:
                Intent intent = new Intent(getActivity().getApplicationContext(),
                        ActivityAppInfo.class);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The camera is released before the fragment pauses and reopened in onResume, so none is
        // held while the fragment is paused.
        cameraHolder.stopPreview();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, and it runs whatever the previewing flag says; if the open
        // fails, the activity is finished.
        cameraHolder.startPreview();
    }
}
