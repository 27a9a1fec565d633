/*
 * Exposes a public FilmScheduleSectionView as the binding root, returned as-is from getRoot and
 * null until assigned.
 */
package com.video.databinding;

import androidx.viewbinding.ViewBinding;

import com.video.view.FilmScheduleSectionView;

public final class ItemHomeFilmScheduleBinding
        implements ViewBinding {
    public FilmScheduleSectionView rootSchedule;

    @Override
    public FilmScheduleSectionView getRoot() {

        return rootSchedule;
    }
}
