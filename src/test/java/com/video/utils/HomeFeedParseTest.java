package com.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.video.bean.FilmHomeCategoriesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home feed reply as the feed reads it: categories, the day of the schedule, the posters each shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedParseTest {
    private static final String REPLY = "{\"categories\":["
            + "{\"title\":\"Empty\",\"items\":[]},"
            + "{\"title\":\"Films\",\"items\":[{\"vod_name\":\"A\",\"vod_pic\":\" a.jpg \",\"vod_pic_slide\":\"a-wide.jpg\"},{\"vod_name\":\"B\"}]}],"
            + "\"film_schedule\":[{\"date\":\"2000-01-01\",\"items\":[]},"
            + "{\"date\":\"2000-01-02\",\"items\":[{\"title\":\"S\",\"cover\":\" s.jpg \"}]}]}";

    @Test
    public void categoriesAndScheduleGiveThePostersTheFeedShows() {
        List<PosterUtils.PosterItem> posters = PosterUtils.parseHomeCategories(REPLY);
        // The empty category is passed over; a plain category shows portrait posters, trimmed.
        assertEquals("a.jpg", posters.get(0).url);
        assertEquals(HomePosterSize.Slot.VERTICAL_GRID_3, posters.get(0).slot);

        FilmHomeCategoriesBean bean = PosterUtils.gson.fromJson(REPLY, FilmHomeCategoriesBean.class);
        // Not today's date: the first day that has shows.
        assertEquals("2000-01-02", PosterUtils.pickScheduleDay(bean.getFilmSchedule()).getDate());
        List<PosterUtils.PosterItem> schedule = PosterUtils.parseFilmSchedule(REPLY);
        assertEquals("s.jpg", schedule.get(0).url);
        assertEquals(HomePosterSize.Slot.STRIP_VERTICAL, schedule.get(0).slot);
    }

    @Test
    public void emptyOrBrokenRepliesGiveNothing() {
        assertNull(PosterUtils.parseHomeCategories("{\"categories\":[{\"items\":[{}]}]}"));
        assertNull(PosterUtils.parseHomeCategories("{not json"));
        assertNull(PosterUtils.parseFilmSchedule("{\"film_schedule\":[]}"));
        FilmHomeCategoriesBean days = PosterUtils.gson.fromJson(
                "{\"film_schedule\":[{\"date\":\"d1\",\"items\":[]},{\"date\":\"d2\"}]}", FilmHomeCategoriesBean.class);
        // No day has shows: the first day stands.
        assertEquals("d1", PosterUtils.pickScheduleDay(days.getFilmSchedule()).getDate());
    }
}
