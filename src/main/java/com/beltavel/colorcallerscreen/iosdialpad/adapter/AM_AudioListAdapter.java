/*
 * Shows a list of audio entries in a RecyclerView, one row per AudioModel with its title and
 * duration. onCreateViewHolder inflates the row layout from the stored context and caches its two
 * text views in a ViewHolder. onBindViewHolder fills those views from the model at the position
 * and attaches a click handler built from this adapter and that model. The list is kept by
 * reference, so the caller's later changes to it show up here once the adapter is notified.
 */
package com.beltavel.colorcallerscreen.iosdialpad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.AudioModel;

import defpackage.AudioClickListener;
import defpackage.AudioItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class AM_AudioListAdapter extends RecyclerView.Adapter<AM_AudioListAdapter.ViewHolder> {
    public final Context context;
    public final List<AudioModel> audioModels;
    /**
     * Stored as ClickListener, while the constructor takes an AudioClickListener, which must
     * therefore be assignable to this type.
     */
    public final ClickListener mCallback;

    public AM_AudioListAdapter(Context context, ArrayList<AudioModel> followingModelArrayList, AudioClickListener mCallback) {
        this.context = context;
        this.audioModels = followingModelArrayList;
        this.mCallback = mCallback;
    }

    @Override
    public final int getItemCount() {
        return this.audioModels.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ViewHolder holder = viewHolder;
        View itemView = holder.itemView;
        // Tags the row view with its holder, so code that receives only the view can get back to
        // the holder.
        itemView.setTag(holder);
        AudioModel audioModel = this.audioModels.get(i);
        String audioTitle = audioModel.audioTitle;
        holder.tv_title.setText(audioTitle);
        String duration = audioModel.duration;
        holder.tv_duration.setText(duration);
        // A new listener is made on every bind and carries this position's model, so a recycled
        // row never reports the model it showed before.
        itemView.setOnClickListener(new AudioItemClickListener(this, audioModel));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_list_rv, viewGroup, false));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_title;
        public final TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            this.tv_title = view.findViewById(R.id.tv_title);
            this.tv_duration = view.findViewById(R.id.tv_duration);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    /**
     * Has no methods; the stored callback exposes nothing through this type.
     */
    public interface ClickListener {
    }
}
