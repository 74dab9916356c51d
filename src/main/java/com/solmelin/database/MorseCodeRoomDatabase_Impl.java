/*
 * Concrete database built in the Room generated style. createOpenHelper wraps a RoomOpenHelper,
 * made with an OpenHelperDelegate and two fixed hash strings, in a SupportSQLiteOpenHelper
 * configuration and lets the configured factory create the helper. createInvalidationTracker
 * observes only alphabet_table. The migration and converter hooks report none. getAlphabetDao
 * creates one shared AlphabetRepository on first use.
 */
package com.solmelin.database;

import morse.AlphabetRepository;

import android.content.Context;

import sqlite.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbhelpers.OpenHelperDelegate;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MorseCodeRoomDatabase_Impl extends MorseCodeRoomDatabase {
  // volatile, so the unlocked read in getAlphabetDao sees a fully constructed repository published
  // from inside the synchronized block.
  public volatile AlphabetRepository _alphabetDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 1, 1), "f680a8b1c042108b2f037d2249ada3bb", "4f914209034c364a13aee48151adf6ab");
    final Context _context = config.context;
    // Checked before any SQLite configuration is built, so a missing context fails early with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration();
    _sqliteConfig.context = _context;
    _sqliteConfig.name = config.name;
    _sqliteConfig.callback = _openCallback;
    _sqliteConfig.useNoBackupDirectory = false;
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The maps are empty because there are no shadow tables or views; alphabet_table is the only
    // table watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alphabet_table");
  }

  @Override
  public final List<Migration> getAutoMigrations() {
    // An empty array gives an empty list: no automatic migrations are declared.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<?>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecs = new HashSet<Class<?>>();
    return _autoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Mapping AlphabetRepository to an empty list records that it needs no type converters.
    _typeConvertersMap.put(AlphabetRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached repository without locking. The
  // second null check inside synchronized stops two racing threads from each building one, so
  // every call returns the same instance.
  @Override
  public final AlphabetRepository getAlphabetDao() {
    if (_alphabetDao != null) {
      return _alphabetDao;
    } else {
      synchronized(this) {
        if(_alphabetDao == null) {
          _alphabetDao = new AlphabetRepository(this);
        }
        return _alphabetDao;
      }
    }
  }
}
