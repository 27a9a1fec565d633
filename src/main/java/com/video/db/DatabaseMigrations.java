/*
 * Builds the Room migration array that AppDatabase registers: one Migration per start version from
 * 1 upward, each going to the same end version and running the same
 * VideoTableMigrator.ensureTables step.
 */
package com.video.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 统一维护数据库迁移逻辑，供 AppDatabase 使用
 */
final class DatabaseMigrations {

    private DatabaseMigrations() {
        // Utility class
    }

    public static Migration[] getMigrations() {
        Migration[] migrations = new Migration[ConstEncrypt.a(1035362617, -936389662)];
        int i = 1;
        while (true) {
            if (JniBridge.jge(i, ConstEncrypt.a(1057383233, -895495781), 600638075, 413819643, -822160803)) {
                break;
            }
            // Every start version shares this one migrate body, so ensureTables has to cope with a
            // database at any of these versions.
            migrations[JniBridge.g(i, 1)] = new Migration(i, ConstEncrypt.a(-699588714, 601140556)) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    VideoTableMigrator.ensureTables(database);
                }
            };
            i++;
        }
        return migrations;
    }
}
