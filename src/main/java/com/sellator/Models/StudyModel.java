/*
 * Builds, in memory, the study tables for hiragana and katakana from AbcModel's row lists, keeping
 * the two scripts in parallel lists of Sections. initData fills three sections per script, in
 * order: basic, extended voiced/deaf and extended soft. Each section is a list of Rows, and each
 * Row holds Items that pair a script character (abc) with its Latin reading (latin). Titles come
 * from string resources through MyApplication.context. The lists live in the singleton and are
 * built once per process.
 */
package com.sellator.Models;

import com.sellator.MyApplication;
import com.sellator.R;

import java.util.ArrayList;
import java.util.List;

public class StudyModel {

    private static StudyModel instance;

    /**
     * Parallel lists: index i of each holds the same section for the other script, with the same
     * title and shape.
     */
    public List<Section> katakanaSections = new ArrayList<>();
    public List<Section> hiraganaSections = new ArrayList<>();

    public static StudyModel shared() {
        if (instance == null) {
            instance = new StudyModel();
        }
        return instance;
    }

    private StudyModel() { }

    /**
     * Returns early when katakanaSections is already filled, so repeated calls do not append
     * duplicate sections. Only katakana is checked because both lists are filled in the same call.
     * MyApplication.context must be set before the call.
     */
    public void initData() {
        if (katakanaSections.size() != 0) {
            return;
        }
        Section sectionHiragana = new Section();
        Section sectionKatakana = new Section();
        sectionHiragana.title = MyApplication.context.getResources().getString(R.string.basic_alpabet);
        sectionKatakana.title = MyApplication.context.getResources().getString(R.string.basic_alpabet);

        // The Latin table drives both loops. The hiragana and katakana tables need at least as
        // many rows, and as many items per row, or get throws IndexOutOfBoundsException. For
        // example, a Latin row of 5 items yields a 5-item row in each script.
        for (int row = 0; row <= AbcModel.latinRows.size() - 1; row++) {
            Section.Row rowHiragana = new Section.Row();
            Section.Row rowKatakana = new Section.Row();

            for (int position = 0; position <= AbcModel.latinRows.get(row).size() - 1; position++) {
                Section.Row.Item rowItemHiragana = new Section.Row.Item();
                Section.Row.Item rowItemKatakana = new Section.Row.Item();

                // Each Item pairs the script character with the Latin reading at the same row and
                // position.
                rowItemHiragana.abc = AbcModel.hiraganaRows.get(row).get(position);
                rowItemHiragana.latin = AbcModel.latinRows.get(row).get(position);

                rowItemKatakana.abc = AbcModel.katakanaRows.get(row).get(position);
                rowItemKatakana.latin = AbcModel.latinRows.get(row).get(position);

                rowHiragana.items.add(rowItemHiragana);
                rowKatakana.items.add(rowItemKatakana);
            }
            sectionHiragana.rows.add(rowHiragana);
            sectionKatakana.rows.add(rowKatakana);
        }
        // Appended first, so the basic section sits at index 0. The voiced/deaf section goes to
        // index 1 and the soft section to index 2.
        hiraganaSections.add(sectionHiragana);
        katakanaSections.add(sectionKatakana);

        Section sectionHiraganaDullness = new Section();
        Section sectionKatakanaDullness = new Section();
        sectionHiraganaDullness.title = MyApplication.context.getResources().getString(R.string.extended_alpabet_voiced_deaf);
        sectionKatakanaDullness.title = MyApplication.context.getResources().getString(R.string.extended_alpabet_voiced_deaf);

        // Same construction with the voiced/deaf tables. latinExtendedVoicedDeafRows sets the row
        // and item counts.
        for (int row = 0; row <= AbcModel.latinExtendedVoicedDeafRows.size() - 1; row++) {
            Section.Row rowHiragana = new Section.Row();
            Section.Row rowKatakana = new Section.Row();

            for (int position = 0; position <= AbcModel.latinExtendedVoicedDeafRows.get(row).size() - 1; position++) {
                Section.Row.Item rowItemHiragana = new Section.Row.Item();
                Section.Row.Item rowItemKatakana = new Section.Row.Item();

                rowItemHiragana.abc = AbcModel.hiraganaExtendedVoicedDeafRows.get(row).get(position);
                rowItemHiragana.latin = AbcModel.latinExtendedVoicedDeafRows.get(row).get(position);

                rowItemKatakana.abc = AbcModel.katakanaExtendedVoicedDeafRows.get(row).get(position);
                rowItemKatakana.latin = AbcModel.latinExtendedVoicedDeafRows.get(row).get(position);

                rowHiragana.items.add(rowItemHiragana);
                rowKatakana.items.add(rowItemKatakana);
            }
            sectionHiraganaDullness.rows.add(rowHiragana);
            sectionKatakanaDullness.rows.add(rowKatakana);
        }
        hiraganaSections.add(sectionHiraganaDullness);
        katakanaSections.add(sectionKatakanaDullness);

        Section sectionHiraganaSoftness = new Section();
        Section sectionKatakanaSoftness = new Section();
        sectionHiraganaSoftness.title = MyApplication.context.getResources().getString(R.string.extended_alpabet_soft);
        sectionKatakanaSoftness.title = MyApplication.context.getResources().getString(R.string.extended_alpabet_soft);

        // Same construction with the soft tables. latinExtendedSoftRows sets the row and item
        // counts.
        for (int row = 0; row <= AbcModel.latinExtendedSoftRows.size() - 1; row++) {
            Section.Row rowHiragana = new Section.Row();
            Section.Row rowKatakana = new Section.Row();

            for (int position = 0; position <= AbcModel.latinExtendedSoftRows.get(row).size() - 1; position++) {
                Section.Row.Item rowItemHiragana = new Section.Row.Item();
                Section.Row.Item rowItemKatakana = new Section.Row.Item();

                rowItemHiragana.abc = AbcModel.hiraganaExtendedSoftRows.get(row).get(position);
                rowItemHiragana.latin = AbcModel.latinExtendedSoftRows.get(row).get(position);

                rowItemKatakana.abc = AbcModel.katakanaExtendedSoftRows.get(row).get(position);
                rowItemKatakana.latin = AbcModel.latinExtendedSoftRows.get(row).get(position);

                rowHiragana.items.add(rowItemHiragana);
                rowKatakana.items.add(rowItemKatakana);
            }
            sectionHiraganaSoftness.rows.add(rowHiragana);
            sectionKatakanaSoftness.rows.add(rowKatakana);
        }
        hiraganaSections.add(sectionHiraganaSoftness);
        katakanaSections.add(sectionKatakanaSoftness);
    }

    /**
     * Plain data holder: a Section has a title and Rows, a Row has Items, and an Item has abc and
     * latin strings. All of them default to empty values.
     */
    public static class Section {
        public String title = "";
        public List<Row> rows = new ArrayList<>();

        public static class Row {
            public List<Item> items = new ArrayList<>();

            public static class Item {
                public String abc = "";
                public String latin = "";
            }
        }
    }

}
