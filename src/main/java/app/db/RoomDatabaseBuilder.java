/*
 * Collects settings for building a Room database under a context and name, and registers
 * migrations. addMigrations records every start and end version in a set and files each migration
 * in a two-level map, keyed first by start version and then by end version in sorted order.
 * Migration is required by default.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import app.ads.base.ResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import migration.MigrationContainer;
import sqlite.OpenHelperFactory;

public final class RoomDatabaseBuilder {
    public ArrayList callbacks;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public OpenHelperFactory openHelperFactory;
    public boolean allowMainThreadQueries;
    public boolean multiInstanceInvalidation;
    public HashSet migrationVersions;
    public final Context context;
    public final String name;
    public boolean requireMigration;
    public final MigrationContainer migrationContainer;

    public RoomDatabaseBuilder(Context context, String str) {
        this.context = context;
        this.name = str;
        this.requireMigration = true;
        MigrationContainer container = new MigrationContainer();
        container.migrations = new HashMap();
        this.migrationContainer = container;
    }

    public final void addMigrations(ResultHandler... migrationArr) {
        // The version set is created on first use, so it stays null until migrations are added.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (ResultHandler migration : migrationArr) {
            HashSet hashSet = this.migrationVersions;
            // Both endpoints are recorded: a migration from 1 to 2 adds 1 and 2, and repeated
            // versions collapse in the set.
            hashSet.add(Integer.valueOf(migration.priority));
            hashSet.add(Integer.valueOf(migration.count));
        }
        MigrationContainer container = this.migrationContainer;
        // Migrations are kept per start version, keyed by end version
        for (ResultHandler migration2 : migrationArr) {
            int i = migration2.priority;
            int i2 = migration2.count;
            HashMap hashMap = container.migrations;
            // For a migration from 1 to 2 the inner map for start version 1 is fetched or created,
            // then holds the migration under key 2.
            TreeMap treeMap = (TreeMap) hashMap.get(i);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(i, treeMap);
            }
            ResultHandler migration3 = (ResultHandler) treeMap.get(i2);
            if (migration3 != null) {
                // A second migration with the same start and end replaces the first; only a
                // warning is logged.
                Log.w("ROOM", "Overriding migration " + migration3 + " with " + migration2);
            }
            treeMap.put(i2, migration2);
        }
    }
}
