package com.video.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.video.R;
import com.video.adapter.LibraryTitle2Adapter;
import com.video.adapter.LibraryTitleAdapter;
import com.video.bean.LibraryTitle2Bean;
import com.video.bean.LibraryTitleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The catalogue's filter rows: a chosen chip is the only checked one, and a new type sends the other rows back to "all". */
@RunWith(RobolectricTestRunner.class)
public class CatalogueFilterTest {
    private static LibraryTitleBean.TypeItem type(String name) {
        LibraryTitleBean.TypeItem item = new LibraryTitleBean.TypeItem();
        item.setTypeName(name);
        return item;
    }

    private static LibraryTitle2Bean chip(String name) {
        LibraryTitle2Bean chip = new LibraryTitle2Bean();
        chip.setName(name);
        return chip;
    }

    @Test
    public void choosingChipsChecksThemAndANewTypeResetsTheOtherRows() {
        Fm_Library.FilterState state = new Fm_Library.FilterState();
        LibraryTitleAdapter types = new LibraryTitleAdapter(R.layout.cat2_item_filter_chip);
        List<LibraryTitleBean.TypeItem> typeItems = new ArrayList<>();
        typeItems.add(type("Films"));
        typeItems.add(type("Series"));
        types.submitList(typeItems);
        LibraryTitle2Adapter years = new LibraryTitle2Adapter(R.layout.cat2_item_filter_chip);
        List<LibraryTitle2Bean> yearItems = new ArrayList<>();
        yearItems.add(chip("all"));
        yearItems.add(chip("2024"));
        yearItems.add(chip("2023"));
        years.submitList(yearItems);
        state.setAdapter(0, types);
        state.setAdapter(2, years);

        state.select(0, 1);
        state.select(2, 2);
        assertTrue(typeItems.get(1).isCheck());
        assertFalse(typeItems.get(0).isCheck());
        assertTrue(yearItems.get(2).isCheck());
        assertFalse(yearItems.get(0).isCheck());
        String summary = state.getSummaryText();
        assertTrue(summary, summary.startsWith("Series") && summary.endsWith("2023"));

        state.resetOthers(0);
        assertEquals(1, state.getSelection(0));
        assertEquals(0, state.getSelection(2));
    }
}
