package db

/**
 * The app's shared local-data holder. The offer list only touches it so that it is set up with the
 * first list; nothing is stored in it yet.
 */
object DatabaseProvider
