/*
 * Abstract database type that declares the alphabet repository accessor, plus a static INSTANCE
 * slot and a static HelperFactory.
 */
package com.solmelin.database;

import morse.AlphabetRepository;

import dbhelpers.HelperFactory;

import persistence.Database;

public abstract class MorseCodeRoomDatabase extends Database {
  public static MorseCodeRoomDatabase INSTANCE;
  public static final HelperFactory roomCallback = new HelperFactory(1);

  public abstract AlphabetRepository getAlphabetDao();

}
