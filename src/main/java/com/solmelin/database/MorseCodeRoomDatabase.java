package com.solmelin.database;

import morse.AlphabetRepository;

import dbhelpers.HelperFactory;

import room.RoomDatabase;

/**
 * Base Room database; the generated subclass supplies the open helper and the alphabet DAO.
 */
public abstract class MorseCodeRoomDatabase extends RoomDatabase {
  /**
   * Shared instance slot; nothing in this class synchronizes writes to it.
   */
  public static MorseCodeRoomDatabase instance;
  public static final HelperFactory helperFactory = new HelperFactory(1);

  public abstract AlphabetRepository getAlphabetDao();

}
