/*
 * A FrameLayout that shows either a looping ExoPlayer video or a still image for one path, plus a
 * thumbnail and a progress bar from the inflated layout. setVideoPath stores the path: a path
 * ending in ".jpg" stops playback, hides the player view and loads the image into maskView through
 * setBlur, while any other path is prepared on the player if one exists. initializePlayer builds
 * the player once, applies the stored playWhenReady and silence flags, and prepares any video path
 * already set. Player callbacks then switch the thumbnail, progress bar and mask visibility, and
 * releasePlayer frees the player so a later initializePlayer builds a new one.
 */
package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.RecyclerViewStyleable;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import defpackage.PlayerBlurTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class PurePlayerView extends FrameLayout implements Player.Listener {

    public final Context context;
    public DefaultTrackSelector trackSelector;
    /**
     * Null until initializePlayer runs and again after releasePlayer, so every method that touches
     * it checks for null first.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public ImageView maskView;
    public ImageView thumbView;
    /**
     * Drives both which view is shown and which media is prepared; a null path and a ".jpg" suffix
     * are handled separately by most visibility methods below.
     */
    public String videoPath;
    /**
     * Kept here as well as on the player so that a value set before initializePlayer is applied
     * when the player is built.
     */
    public boolean playWhenReady = true;
    public boolean isSilent = false;
    /**
     * Turns videoPath into the media source handed to player.prepare in initializePlayer and
     * setVideoPath.
     */
    public final MediaSourceProviderProxy mMediaSourceProviderProxy = new MediaSourceProviderProxy();
    public RecyclerViewStyleable mAudioTrackSelectorUpdateManager;

    public PurePlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PurePlayerView);
            a.getDrawable(0);
            a.getInt(1, -1);
            a.recycle();
        }

        // The child views below come from this layout, so it must be inflated before the
        // findViewById calls or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pure_player, this, true);

        maskView = findViewById(R.id.maskView);

        maskView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        playerView = findViewById(R.id.exoPlayerView);

        progressBar = findViewById(R.id.pbar);

        thumbView = findViewById(R.id.ivthumb);

        mAudioTrackSelectorUpdateManager = new RecyclerViewStyleable();

        new Timeline.Period();

        new Timeline.Window();

        // Kept for building the track selector and player in initializePlayer.
        this.context = context;

    }

    public int getResizeMode() {
        return playerView.getResizeMode();
    }

    /**
     * Passed straight to the PlayerView, so it takes the PlayerView's resize-mode constants.
     */
    public void setResizeMode(int resizeMode) {
        playerView.setResizeMode(resizeMode);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * Initializes the {@link SimpleExoPlayer}
     */
    public void initializePlayer() {

        // Only builds a player when none exists, so calling again does not create a second player
        // or add this listener twice.
        if (player == null) {
            trackSelector = new DefaultTrackSelector(context);
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);
            playerBuilder.setTrackSelector(trackSelector);
            player = playerBuilder.build();
            // Loops the current item, so a short clip replays with no further calls.
            player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ONE);


            player.setPlayWhenReady(playWhenReady);
            // Volume 0 mutes and 1 is full volume; setSilent applies the same mapping later.
            player.setVolume(isSilent ? 0 : 1);

            // Add the event listeners
            player.addListener(this);

            // Connects the built player to the on-screen view so frames render there.
            playerView.setPlayer(player);

            // With no path yet, or a .jpg path, the player is built but left unprepared until
            // setVideoPath supplies a video.
            if (!TextUtils.isEmpty(videoPath) && !videoPath.endsWith(".jpg")) {
                maskView.setVisibility(VISIBLE);
                Log.i("DevPurePlayer", " 1 : " + MediaSourceProviderProxy.uriParse(videoPath));
                player.prepare(mMediaSourceProviderProxy.provide(videoPath));

            }

        } else {
            // When the player already exists, each call prepares the current video path again from
            // the start; a .jpg path is not prepared.
            if (!TextUtils.isEmpty(videoPath) && !videoPath.endsWith(".jpg")) {
                maskView.setVisibility(VISIBLE);
                Log.i("DevPurePlayer", " 1 : " + MediaSourceProviderProxy.uriParse(videoPath));
                player.prepare(mMediaSourceProviderProxy.provide(videoPath));

            }

        }

    }


    // Registers this view with the EventBus the first time the attachment state is queried
    @Override
    public boolean isAttachedToWindow() {


        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }

        return super.isAttachedToWindow();
    }

    /**
     * Unregistering here pairs with the registration done in isAttachedToWindow, which registers
     * again the next time the state is queried.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneCallEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TestCallDialogEvent event) {

    }


    /**
     * Releases the {@link SimpleExoPlayer}
     */
    public void releasePlayer() {

        // A second call finds player null and does nothing.
        if (player != null) {

            player.release();
            // Clearing both fields lets initializePlayer take its build branch again.
            player = null;
            trackSelector = null;
        }

    }


    @Override
    public void onPlaybackStateChanged(int state) {
        // Each playback state change goes to the visibility table in updateLayoutForPlayerState.
        updateLayoutForPlayerState(state);
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRenderedFirstFrame() {

        // Once a frame is drawn, a video path shows the player and hides the mask, while a null or
        // ".jpg" path keeps the mask on top.
        if (videoPath == null) {
            maskView.setVisibility(VISIBLE);
        } else if (videoPath.endsWith(".jpg")) {
            playerView.setVisibility(GONE);
            maskView.setVisibility(VISIBLE);
        } else {
            playerView.setVisibility(VISIBLE);
            maskView.setVisibility(GONE);
        }
    }

    /**
     * Only sets thumbnail and progress bar visibility; IDLE and ENDED treat paths alike, showing
     * the thumbnail for null or video paths and hiding it for ".jpg", while BUFFERING shows it for
     * null and ".jpg" and hides it for a video.
     */
    private void updateLayoutForPlayerState(int state) {
        if (state == Player.STATE_IDLE) {

            if (videoPath == null) {
                thumbView.setVisibility(View.VISIBLE);
            } else if (videoPath.endsWith(".jpg")) {
                thumbView.setVisibility(View.GONE);
            } else {
                thumbView.setVisibility(View.VISIBLE);
            }

            Log.i("PurePlayerViewSet", " : STATE_IDLE");

        } else if (state == Player.STATE_BUFFERING) {

            if (videoPath == null) {
                thumbView.setVisibility(View.VISIBLE);
            } else if (videoPath.endsWith(".jpg")) {
                thumbView.setVisibility(View.VISIBLE);
            } else {
                thumbView.setVisibility(View.GONE);
            }

            Log.i("PurePlayerViewSet", " : STATE_BUFFERING");

        } else if (state == Player.STATE_READY) {

            // The progress bar is hidden here and no method in this class shows it again.
            progressBar.setVisibility(View.GONE);
            thumbView.setVisibility(View.GONE);

            Log.i("PurePlayerViewSet", " : STATE_READY");
        } else if (state == Player.STATE_ENDED) {
            if (videoPath == null) {
                thumbView.setVisibility(View.VISIBLE);
            } else if (videoPath.endsWith(".jpg")) {
                thumbView.setVisibility(View.GONE);
            } else {
                thumbView.setVisibility(View.VISIBLE);
            }
            Log.i("PurePlayerViewSet", " : STATE_ENDED");
        }


    }

    /**
     * Does nothing when videoPath is null or empty, so the path must be set first, as setVideoPath
     * does.
     */
    public void setBlur(Activity ctx, boolean bBlur) {
        if (!TextUtils.isEmpty(videoPath)) {

            if (bBlur) {
                try {
                    // The blur work runs on its own thread with this view and the activity, so
                    // this call returns without waiting for it.
                    Thread thread = new Thread(new PlayerBlurTask(this, ctx));
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Without blur, Glide loads the path itself into the mask view, center-cropped.
                Glide.with(maskView.getContext()).load(videoPath).thumbnail().centerCrop().into(this.maskView);

            }

        }

    }

    /**
     * A null or empty path is ignored and the previous videoPath and view state stay as they were.
     */
    public void setVideoPath(String path, boolean isBlurForJPG) {

        if (!TextUtils.isEmpty(path)) {
            videoPath = path;

            if (videoPath.endsWith(".jpg")) {
                if (player != null) {
                    // Stopping keeps a previous video from playing behind the still image.
                    player.stop();
                }
                playerView.setVisibility(GONE);

                maskView.setVisibility(VISIBLE);

                // The mask view's context must be an Activity here, or the cast throws
                // ClassCastException.
                setBlur((Activity) maskView.getContext(), isBlurForJPG);
            } else {
                playerView.setVisibility(VISIBLE);
                maskView.setVisibility(GONE);
                if (player != null) {
                    // With no player yet, the path is only stored; initializePlayer prepares it
                    // later.
                    player.prepare(mMediaSourceProviderProxy.provide(videoPath));

                }
            }
        }

    }

    /**
     * Plays a raw resource whose integer ID is the last "/"-separated segment of the given string;
     * for example "raw/123" splits into ["raw", "123"] and resource 123 is built into a raw
     * resource URI.
     */
    public void setRawVideoPath(@NonNull Context ctx, String RawVideoPath) {

        try {
            String videoURL = RawVideoPath.trim();
            String ResourceIdStr[] = videoURL.split("/");
            // A last segment that is not an integer throws NumberFormatException, which the catch
            // below prints, leaving the player unprepared; a null string fails the same way at
            // trim.
            Log.i("VideoPathUriVVV", " Final : " + Integer.parseInt(ResourceIdStr[ResourceIdStr.length - 1]));


            @SuppressLint("WrongConstant") DataSource.Factory rawDataSourceFactory = new DefaultDataSourceFactory(ctx, "MyExoplayer", null);

            Uri RawVideoUri = RawResourceDataSource.buildRawResourceUri(Integer.parseInt(ResourceIdStr[ResourceIdStr.length - 1]));

            MediaSource mediaSource = new ProgressiveMediaSource.Factory(rawDataSourceFactory).createMediaSource(MediaItem.fromUri(RawVideoUri));

            // Unlike setVideoPath, nothing is stored here, so a later initializePlayer prepares
            // videoPath, not this resource.
            if (player != null) {
                player.prepare(mediaSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setMaskViewColor(int maskBackground) {
        maskView.setBackgroundColor(maskBackground);
    }

    /**
     * Stored first so the value survives until a player is built, then applied at once if one
     * exists.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;

        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    public void setSilent(boolean silent) {
        isSilent = silent;

        if (player != null) {
            // Same 0 or 1 volume mapping used when the player is built.
            player.setVolume(isSilent ? 0 : 1);
        }
    }

    public void setMaskViewScaleType(ImageView.ScaleType type) {
        maskView.setScaleType(type);
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {

    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    public void onSeekProcessed() {

    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {

    }

    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

}
