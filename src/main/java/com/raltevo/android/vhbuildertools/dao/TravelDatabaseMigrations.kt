/*
 * Holds the Room schema migrations that take this SQLite database from version 1 to version 22,
 * one Migration object per version step. Each migrate body runs raw SQL through execSQL: ALTER
 * TABLE ADD COLUMN for new fields, CREATE TABLE and CREATE INDEX for new tables, and DROP TABLE
 * for removed ones. Some steps build tables through public create* wrappers, which call private
 * SupportSQLiteDatabase extensions that hold the SQL. The Migration objects are private and are
 * exposed only through the getMigrationXToY functions. Room can upgrade across a gap of several
 * versions only when every step in between is registered, and it chains them in order.
 */
@file:JvmName("TravelDatabaseMigrations")

package com.raltevo.android.vhbuildertools.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this step only when the stored schema version is 1 and the target is 2 or higher.
 * After the last migration it checks the resulting tables against the entity definitions, so every
 * column name, type and nullability written here must match the entities exactly.
 */
private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    // Every added column is nullable and has no default, so existing passenger and flight rows
    // read NULL in each new column until they are rewritten.
    override fun migrate(database: SupportSQLiteDatabase) {

        // -- Reservation --
        // No changes to this table

        // -- Search --
        // No changes to this table

        // -- Search Result --
        // No changes to this table

        // -- Passenger --
        // Add contact fields to entity
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `contact_email` TEXT")
        // SQLite's ALTER TABLE adds only one column per statement, which is why each new field
        // gets its own execSQL call.
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `contact_phone_number` TEXT")
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `contact_phone_country_code` TEXT")
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `contact_phone_use` TEXT")

        // -- Flight --
        // Add cabin fields to entity
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `cabin_code` TEXT")
        // The cabin and fare columns are added to the same flight table that inclusion references
        // further down through (record_locator, flight_id).
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `cabin_name` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `fare_class` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `fare_brand_code` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `fare_brand_name` TEXT")
        // Add terminal fields to entity
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `departure_terminal` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `arrival_terminal` TEXT")

        // -- Inclusion --
        // Create new table
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `inclusion` (
                `record_locator` TEXT NOT NULL,
                `passenger_id` TEXT NOT NULL,
                `flight_id` TEXT NOT NULL,
                `seat` TEXT,
                `seat_class` TEXT,
                `included_baggage_pieces` INTEGER,
                `included_baggage_weight_value` INTEGER,
                `included_baggage_weight_unit` TEXT,
                `extra_baggage_pieces` INTEGER,
                `extra_baggage_weight_value` INTEGER,
                `extra_baggage_weight_unit` TEXT,
                    PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`),
                    FOREIGN KEY(`record_locator`)
                        REFERENCES `reservation`(`record_locator`)
                        ON UPDATE NO ACTION
                        ON DELETE CASCADE,
                    FOREIGN KEY(`record_locator`, `passenger_id`)
                        REFERENCES `passenger`(`record_locator`, `id`)
                        ON UPDATE NO ACTION
                        ON DELETE CASCADE,
                    FOREIGN KEY(`record_locator`, `flight_id`)
                        REFERENCES `flight`(`record_locator`, `flight_id`)
                        ON UPDATE NO ACTION
                        ON DELETE CASCADE
            )
            """
        )

        // Create new indexes
        database.execSQL(
            """
                CREATE INDEX `index_inclusion_record_locator_passenger_id`
                    ON `inclusion` (`record_locator`, `passenger_id`)
                """
        )
        // The CREATE INDEX statements in this step have no IF NOT EXISTS, so execSQL throws if an
        // index with the same name already exists, even though the table statement above tolerates
        // an existing table.
        database.execSQL(
            """
                CREATE INDEX `index_inclusion_record_locator_flight_id`
                    ON `inclusion` (`record_locator`, `flight_id`)
                    """
        )
        // This index lists its columns in the same order as inclusion's primary key:
        // record_locator, passenger_id, flight_id.
        database.execSQL(
            """
                CREATE INDEX `index_inclusion_record_locator_passenger_id_flight_id`
                    ON `inclusion` (`record_locator`, `passenger_id`, `flight_id`)
                    """
        )

        // -- Segment --
        // No changes to this table
    }
}

/**
 * Assumes boarding_pass and inclusion already exist at version 2; inclusion comes from the 1→2
 * step, and ALTER TABLE on a missing table throws.
 */
private val MIGRATION_2_3: Migration = object : Migration(2,3) {
    // seat_selection is added as a nullable INTEGER, so existing inclusion rows get NULL rather
    // than a false or zero value.
    override fun migrate(database: SupportSQLiteDatabase) {
        // -- Reservation -- no change

        // -- Passenger -- no change

        // -- Inclusion --
        // Expand existing table with new columns
        database.execSQL("ALTER TABLE `inclusion` ADD COLUMN `seat_selection` INTEGER")

        // -- Boarding Pass --
        // Expand existing table with new columns
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `departure_status` TEXT")
        // The status and estimated-date columns are plain TEXT with no constraints, so SQLite does
        // not check their format.
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `arrival_status` TEXT")
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `display_status` TEXT")
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `departure_estimated_date` TEXT")
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `arrival_estimated_date` TEXT")

        // -- Segment -- no change
    }
}

/**
 * Adds one required column and several optional ones across inclusion, flight and reservation.
 */
private val MIGRATION_3_4: Migration = object : Migration(3,4) {
    // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. Here every
    // existing inclusion row receives id = 0, so several rows can share that value until the app
    // rewrites them.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Expand inclusion table with new column
        database.execSQL("ALTER TABLE `inclusion` ADD COLUMN `id` INTEGER NOT NULL DEFAULT 0")

        // Expand flight table with new columns
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `operating_flight_number` TEXT")
        // flight_mileage is nullable, so flights stored before this step have no mileage value
        // rather than zero.
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `flight_mileage` INTEGER")

        // Expand reservation table with new column
        database.execSQL("ALTER TABLE `reservation` ADD COLUMN `type` TEXT")
    }
}

/**
 * Creates sale and sale_travel_period, in that order, together with their indexes.
 */
private val MIGRATION_4_5: Migration = object : Migration(4,5) {
    // A travel-period row is keyed by (sale_id, start_date, end_date), so one sale can have
    // several periods but not two with the same dates. Deleting a sale cascades to its periods.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create sale table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `sale` (
                `sale_id` INTEGER NOT NULL,
                `baggage` INTEGER, `beverage` INTEGER,
                `displayed_discount` INTEGER,
                `entertain` INTEGER,
                `food` INTEGER,
                `refreshment` INTEGER,
                `seat` INTEGER,
                `cabin` TEXT NOT NULL,
                `category` TEXT,
                `connection` TEXT,
                `connection_display` TEXT,
                `destination` TEXT NOT NULL,
                `destination_display` TEXT NOT NULL,
                `direction` TEXT NOT NULL,
                `origin` TEXT NOT NULL,
                `origin_display` TEXT NOT NULL,
                `price_sort` INTEGER,
                `promo_code` TEXT,
                `title` TEXT,
                `type` TEXT NOT NULL,
                `sale_start` INTEGER NOT NULL,
                `sale_end` INTEGER NOT NULL,
                `sale_title` TEXT NOT NULL,
                `happy_hour` INTEGER NOT NULL,
                `pos_region` TEXT NOT NULL,
                PRIMARY KEY(`sale_id`)
            )
            """)
        // Unique index on sale_id. Because sale_id is also the primary key, inserting a second row
        // with the same sale_id fails either way.
        database.execSQL("""
            CREATE UNIQUE INDEX `index_sale_sale_id` ON `sale` (`sale_id`)
            """)
        // Create sale travel period table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `sale_travel_period` (
                `sale_id` INTEGER NOT NULL,
                `start_date` INTEGER NOT NULL,
                `end_date` INTEGER NOT NULL,
                `from_price` INTEGER NOT NULL,
                PRIMARY KEY(`sale_id`, `start_date`, `end_date`),
                FOREIGN KEY(`sale_id`)
                    REFERENCES `sale`(`sale_id`)
                    ON UPDATE NO ACTION
                    ON DELETE CASCADE
            )
            """)
        // Create indices
        database.execSQL("""
               CREATE  INDEX `index_sale_travel_period_sale_id` ON `sale_travel_period` (`sale_id`)
            """)
        // Each travel-period index is created without IF NOT EXISTS, so this step throws if it is
        // re-run on a database that already has these indexes.
        database.execSQL("""
                CREATE  INDEX `index_sale_travel_period_start_date` ON `sale_travel_period` (`start_date`)
            """)
        database.execSQL("""
                CREATE  INDEX `index_sale_travel_period_end_date` ON `sale_travel_period` (`end_date`)
            """)
        // Composite index on (start_date, end_date). It can serve lookups that filter on
        // start_date alone or on both dates, but not on end_date alone.
        database.execSQL("""
                CREATE  INDEX `index_sale_travel_period_start_date_end_date` ON `sale_travel_period` (`start_date`, `end_date`)
            """)
    }
}

/**
 * Adds one nullable note column to boarding_pass; existing rows read NULL.
 */
private val MIGRATION_5_6: Migration = object: Migration(5,6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `status_note` TEXT")
    }
}

/**
 * Performs three separate changes in order: it creates the special service request table, adds a
 * currency column to sale, and rescales the sale timestamps.
 */
private val MIGRATION_6_7: Migration = object: Migration(6,7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new table's foreign keys point at reservation, passenger and flight, which all exist
        // by version 6.
        createSpecialServiceRequestTable(database)
        // SQLite needs a default to add a NOT NULL column, and every sale row that already exists
        // receives that default.
        database.execSQL("""
            ALTER TABLE `sale` ADD COLUMN `currency` TEXT NOT NULL default ""
            """)
        // The UPDATE has no WHERE clause, so it rewrites every existing sale row. For example,
        // sale_start 1700 becomes 1700000. Rows inserted after the migration are not affected.
        database.execSQL("""
            UPDATE sale
                 SET sale_start = sale_start * 1000,
                    sale_end = sale_end * 1000
            """)

    }
}

/**
 * seat_selection_reason is nullable TEXT and sits next to the seat_selection column added in the
 * 2→3 step.
 */
private val MIGRATION_7_8: Migration = object: Migration(7,8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `inclusion` ADD COLUMN `seat_selection_reason` TEXT")
    }
}

/**
 * Order matters: the passenger column is added first, then the ancillary offer tables, then cart,
 * and only then the cart indexes, because CREATE INDEX fails if its table does not exist yet.
 */
private val MIGRATION_8_9: Migration = object: Migration(8,9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // p_id is nullable, so passengers stored before this step have no value.
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `p_id` TEXT")
        createAncillaryOfferTables(database)
        createCartTable(database)
        createCartIndexes(database)
    }
}

private val MIGRATION_9_10: Migration = object: Migration(9,10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Depends on the cart table created in the 8→9 step; any upgrade path reaching version 10
        // must pass through that step first.
        database.execSQL("ALTER TABLE `cart` ADD COLUMN `misc` TEXT")
    }
}

/**
 * Creates airport_data and then its indexes; reversing the two calls would throw, because the
 * indexes need the table.
 */
private val MIGRATION_10_11: Migration = object: Migration(10,11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        createAirportDataTable(database)
        createAirportDataIndexes(database)
    }
}

private val MIGRATION_11_12: Migration = object: Migration(11,12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room's schema check compares column names literally, so the flight entity must map to
        // this exact spelling.
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `journeyRoute` TEXT")
    }
}

/**
 * Adds four nullable columns for the hidden stop; existing flights read NULL in all four.
 */
private val MIGRATION_12_13: Migration = object: Migration(12,13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `hidden_stop_port_code` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `hidden_stop_port_name` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `hidden_stop_arrivalDateTime` TEXT")
        database.execSQL("ALTER TABLE `flight` ADD COLUMN `hidden_stop_departureDateTime` TEXT")
    }
}

/**
 * DROP TABLE also removes the three airport_data indexes from the 10→11 step. Because there is no
 * IF EXISTS, this statement throws if the table is absent.
 */
private val MIGRATION_13_14: Migration = object: Migration(13,14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `airport_data`")
    }
}

/**
 * fare_brand is nullable, so existing travel periods have no brand after the upgrade.
 */
private val MIGRATION_14_15: Migration = object: Migration(14,15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `sale_travel_period` ADD COLUMN `fare_brand` TEXT")
    }
}

/**
 * Only one statement runs here; the section comments list the tables this step leaves alone.
 */
private val MIGRATION_15_16: Migration = object: Migration(15,16) {
    // The primary key (flight_id, passenger_id) allows one seat_number per passenger per flight.
    // The table declares no foreign keys, so its rows are not removed when flight or passenger
    // rows are deleted. trimIndent only changes whitespace, which SQLite ignores.
    override fun migrate(database: SupportSQLiteDatabase) {
        // -- Reservation --
        // No changes to this table

        // -- Search --
        // No changes to this table

        // -- Search Result --
        // No changes to this table

        // -- Passenger --
        // No changes to this table

        // -- Flight --
        // No changes to this table

        // -- Inclusion --
        // No changes to this table

        // -- Segment --
        // No changes to this table

        // -- Special Service Request --
        // No changes to this table

        // -- Sale --
        // No changes to this table

        // -- Sale Period --
        // No changes to this table

        // -- Airport Data --
        // No changes to this table

        // -- Ancillary Offer --
        // No changes to this table

        // -- Cart --
        // No changes to this table

        // -- Flight MSL Passenger --
        // Create new table
        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `msl_entered_passenger` (
    `flight_id` TEXT NOT NULL,
    `passenger_id` TEXT NOT NULL,
    `seat_number` TEXT NOT NULL,
    PRIMARY KEY(flight_id, passenger_id)
)""".trimIndent())
    }
}

/**
 * Creates nfs_search, nfs_passenger with its index, and nfs_port. The AUTOINCREMENT id columns
 * make SQLite track the highest id in its internal sequence table, so ids of deleted rows are not
 * handed out again.
 */
private val MIGRATION_16_17: Migration = object: Migration(16,17) {
    // Each nfs_passenger row belongs to one nfs_search through search_id, and deleting a search
    // cascades to its passenger rows.
    override fun migrate(database: SupportSQLiteDatabase) {
        // -- NFS SEARCH --
        database.execSQL("""
   CREATE TABLE IF NOT EXISTS `nfs_search` (
   `type` TEXT NOT NULL,
   `origin_id` INTEGER NOT NULL,
   `destination_id` INTEGER NOT NULL,
   `date_created` TEXT NOT NULL,
   `departure_date` TEXT,
   `return_date` TEXT,
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
)""".trimIndent())

        // -- Nfs Passenger --
        database.execSQL("""
   CREATE TABLE IF NOT EXISTS `nfs_passenger` (
   `type` TEXT NOT NULL, `count` INTEGER NOT NULL, 
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `search_id` INTEGER NOT NULL, 
   FOREIGN KEY(`search_id`) REFERENCES `nfs_search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
)""".trimIndent())

        // Unlike most index statements in this set, this one uses IF NOT EXISTS, so it is a no-op
        // if the index is already present.
        database.execSQL("""
   CREATE INDEX IF NOT EXISTS `index_nfs_passenger_search_id` ON `nfs_passenger` (
   `search_id`
)""".trimIndent())

        // -- NFS PORT --
        database.execSQL("""
   CREATE TABLE IF NOT EXISTS `nfs_port` (
   `code` TEXT NOT NULL,
   `name` TEXT NOT NULL,
   `country` TEXT NOT NULL,
   `state` TEXT,
   `vipr` INTEGER NOT NULL DEFAULT(0),
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
)""".trimIndent())
    }
}

/**
 * Removes the three tables the 16→17 step created. Their indexes, such as
 * index_nfs_passenger_search_id, are dropped with them.
 */
private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Delete the NFS tables created by the previous migrations
        database.execSQL("DROP TABLE `nfs_search`")
        // Each DROP TABLE here lacks IF EXISTS and throws if its table is missing at version 17.
        database.execSQL("DROP TABLE `nfs_passenger`")
        database.execSQL("DROP TABLE `nfs_port`")
    }
}

/**
 * Both totals are nullable INTEGER columns on inclusion, alongside the per-piece weight columns
 * from the 1→2 step.
 */
private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `inclusion` ADD COLUMN `included_baggage_total_weight_value` INTEGER")
        database.execSQL("ALTER TABLE `inclusion` ADD COLUMN `extra_baggage_total_weight_value` INTEGER")
    }
}

/**
 * arrival_gate is nullable TEXT, so boarding passes stored earlier read NULL.
 */
private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `boarding_pass` ADD COLUMN `arrival_gate` TEXT")
    }
}

/**
 * Both bag-tracking columns are nullable INTEGER, so existing passengers have NULL, not 0, until
 * the columns are written.
 */
private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `bagtracking_preference` INTEGER")
        database.execSQL("ALTER TABLE `passenger` ADD COLUMN `ignore_bagtracking` INTEGER")
    }
}

private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // group must stay in backticks because GROUP is an SQL keyword. The NOT NULL DEFAULT(0)
        // gives every existing reservation the value 0.
        database.execSQL("ALTER TABLE `reservation` ADD COLUMN `group` INTEGER NOT NULL DEFAULT(0)")
    }
}

/**
 * These public wrappers are the only way to reach the private builders below. Each passes its
 * database straight to the matching extension function.
 */
fun createAirportDataTable(db: SupportSQLiteDatabase) = db.buildAirportDataTable()
/**
 * Must run after createAirportDataTable, because the index statements need airport_data to exist.
 */
fun createAirportDataIndexes(db: SupportSQLiteDatabase) = db.buildAirportDataIndexes()
fun createAncillaryOfferTables(db: SupportSQLiteDatabase) = db.buildAncillaryOfferTables()
fun createCartTable(db: SupportSQLiteDatabase) = db.buildCartTable()
/**
 * Must run after createCartTable for the same reason: the cart indexes fail on a missing table.
 */
fun createCartIndexes(db: SupportSQLiteDatabase) = db.buildCartIndexes()
/**
 * Builds the special service request table and its three indexes in one call.
 */
fun createSpecialServiceRequestTable(db: SupportSQLiteDatabase) =
    db.buildSpecialServiceRequestTables()

/**
 * airport_data is keyed by iata_code, so inserting a second airport with the same IATA code
 * violates the primary key.
 */
private fun SupportSQLiteDatabase.buildAirportDataTable() {
    val query =
        """    
        CREATE TABLE IF NOT EXISTS `airport_data` (
            `code` TEXT NOT NULL, 
            `latitude` REAL NOT NULL, 
            `longitude` REAL NOT NULL, 
            `name` TEXT NOT NULL, 
            `iata_code` TEXT NOT NULL, 
            `country` TEXT NOT NULL, 
            `region` TEXT NOT NULL, 
            `region_code` TEXT NOT NULL,
            PRIMARY KEY(`iata_code`)
        )
        """
    // The CREATE TABLE uses IF NOT EXISTS, so calling this builder on a database that already has
    // airport_data does nothing.
    execSQL(query)
}

/**
 * Creates three indexes, none with IF NOT EXISTS, so a second call throws on the first duplicate
 * name.
 */
private fun SupportSQLiteDatabase.buildAirportDataIndexes() {
    val query1 = """
        CREATE INDEX `index_airport_data_iata_code` ON `airport_data` (`iata_code`)       
        """
    execSQL(query1)

    val query2 = """
        CREATE INDEX `index_airport_data_region_code` ON `airport_data` (`region_code`)       
        """
    execSQL(query2)

    // The index leads with latitude, so it can serve range filters on latitude alone or on
    // latitude and longitude, but not on longitude alone.
    val query3 = """
        CREATE INDEX `index_airport_data_lat_long` ON `airport_data` (`latitude`, `longitude`)       
        """
    execSQL(query3)
}

/**
 * ancillary_offer rows cascade away when their reservation, or their (record_locator,
 * passenger_id) passenger, is deleted.
 */
private fun SupportSQLiteDatabase.buildAncillaryOfferTables() {
    // Because the six-column primary key includes board_point and off_point, one passenger can
    // hold the same rfic_code/rfic_sub_code offer for several route legs.
    val query1 = """
        CREATE TABLE IF NOT EXISTS `ancillary_offer` (
            `record_locator` TEXT NOT NULL, 
            `passenger_id` TEXT NOT NULL, 
            `type` TEXT NOT NULL, 
            `board_point` TEXT NOT NULL, 
            `off_point` TEXT NOT NULL, 
            `rfic_code` TEXT NOT NULL, 
            `rfic_sub_code` TEXT NOT NULL, 
            `commercial_name` TEXT NOT NULL, 
            `vendor` TEXT, `group_code` TEXT, 
            `segment_indicator` TEXT, 
            `refund_indicator` INTEGER, 
            `owning_carrier_code` TEXT, 
            `owning_carrier_name` TEXT, 
            `base_price_value` REAL, 
            `base_price_currency` TEXT, 
            `total_taxes_value` REAL, 
            `total_taxes_currency` TEXT, 
            `total_price_value` REAL, 
            `total_price_currency` TEXT, 
            PRIMARY KEY(`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`), 
            FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE , 
            FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE 
        )
        """
    // The table is created before its indexes, since CREATE INDEX on a missing table fails.
    execSQL(query1)

    val query2 = """
        CREATE  INDEX `index_ancillary_offer_record_locator` ON `ancillary_offer` (`record_locator`)    
        """
    execSQL(query2)

    // The columns of this index are the primary key columns in the same order.
    val query3 = """
        CREATE  INDEX `index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code` ON `ancillary_offer` (`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`)            
        """
    execSQL(query3)
}

/**
 * Each cart row is tied to a reservation, a passenger and a flight. Deleting any of those parent
 * rows cascades to the matching cart rows.
 */
private fun SupportSQLiteDatabase.buildCartTable() {
    // The primary key (record_locator, passenger_id, flight_id, rfic_code, rfic_sub_code) permits
    // one row per service code pair per passenger per flight. Adding the same item again violates
    // the key.
    val query = """    
        CREATE TABLE IF NOT EXISTS `cart` (
            `record_locator` TEXT NOT NULL, 
            `flight_id` TEXT NOT NULL, 
            `passenger_id` TEXT NOT NULL, 
            `type` TEXT NOT NULL, 
            `rfic_code` TEXT NOT NULL, 
            `rfic_sub_code` TEXT NOT NULL, 
            `commercial_name` TEXT NOT NULL, 
            `refund_indicator` INTEGER, 
            `base_price_value` REAL, 
            `base_price_currency` TEXT, 
            `total_taxes_value` REAL, 
            `total_taxes_currency` TEXT, 
            `total_price_value` REAL, 
            `total_price_currency` TEXT,
            PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`), 
            FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE , 
            FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE , 
            FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) 
                ON UPDATE NO ACTION 
                ON DELETE CASCADE
        )
        """
    execSQL(query)
}

/**
 * Creates five cart indexes, each a prefix of or equal to the primary key's column list. None uses
 * IF NOT EXISTS.
 */
private fun SupportSQLiteDatabase.buildCartIndexes() {
    val query1 = """
        CREATE  INDEX `index_cart_record_locator` ON `cart` (`record_locator`)       
        """
    execSQL(query1)

    val query2 = """
        CREATE  INDEX `index_cart_record_locator_flight_id` ON `cart` (`record_locator`, `flight_id`)    
        """
    execSQL(query2)

    val query3 = """
        CREATE  INDEX `index_cart_record_locator_passenger_id` ON `cart` (`record_locator`, `passenger_id`)    
        """
    execSQL(query3)

    val query4 = """
        CREATE  INDEX `index_cart_record_locator_passenger_id_flight_id` ON `cart` (`record_locator`, `passenger_id`, `flight_id`)    
        """
    execSQL(query4)

    val query5 = """
        CREATE  INDEX `index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code` ON `cart` (`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`)
        """
    execSQL(query5)
}


/**
 * One variable, query1, is reassigned and executed four times: the table first, then three
 * indexes.
 */
private fun SupportSQLiteDatabase.buildSpecialServiceRequestTables() {

    // flight_id is nullable. SQLite treats a foreign key as satisfied when any of its child
    // columns is NULL, so a request with no flight_id is never checked against flight.
    var query1 = """
        CREATE TABLE IF NOT EXISTS `special_service_request` (
            `id` INTEGER NOT NULL,
            `code` TEXT NOT NULL,
            `full_text` TEXT,
            `record_locator` TEXT NOT NULL,
            `passenger_id` TEXT NOT NULL,
            `flight_id` TEXT,
            PRIMARY KEY(`record_locator`, `passenger_id`, `id`),
            FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE ,
            FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE ,
            FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`)
                ON UPDATE NO ACTION
                ON DELETE CASCADE
        )
        """
    // The table must exist before the index statements that follow, or they fail.
    this.execSQL(query1)

    query1 = """
        CREATE INDEX `index_special_service_request_record_locator_passenger_id` ON `special_service_request` (`record_locator`, `passenger_id`)
        """
    this.execSQL(query1)

    query1 = """
        CREATE INDEX `index_special_service_request_record_locator_flight_id` ON `special_service_request` (`record_locator`, `flight_id`)
        """
    this.execSQL(query1)

    query1 = """
        CREATE INDEX `index_special_service_request_record_locator_passenger_id_flight_id` ON `special_service_request` (`record_locator`, `passenger_id`, `flight_id`)
        """
    this.execSQL(query1)
}

/**
 * Each getter returns the same private singleton Migration on every call. Registering all
 * twenty-one lets Room chain from any version 1 to 21 up to 22.
 */
fun getMigration1To2(): Migration = MIGRATION_1_2
fun getMigration2To3(): Migration = MIGRATION_2_3
fun getMigration3To4(): Migration = MIGRATION_3_4
fun getMigration4To5(): Migration = MIGRATION_4_5
fun getMigration5To6(): Migration = MIGRATION_5_6
fun getMigration6To7(): Migration = MIGRATION_6_7
fun getMigration7To8(): Migration = MIGRATION_7_8
fun getMigration8To9(): Migration = MIGRATION_8_9
fun getMigration9To10(): Migration = MIGRATION_9_10
fun getMigration10To11(): Migration = MIGRATION_10_11
fun getMigration11To12(): Migration = MIGRATION_11_12
fun getMigration12To13(): Migration = MIGRATION_12_13
fun getMigration13To14(): Migration = MIGRATION_13_14
fun getMigration14To15(): Migration = MIGRATION_14_15
fun getMigration15To16(): Migration = MIGRATION_15_16
fun getMigration16To17(): Migration = MIGRATION_16_17
fun getMigration17To18(): Migration = MIGRATION_17_18
fun getMigration18To19(): Migration = MIGRATION_18_19
fun getMigration19To20(): Migration = MIGRATION_19_20
fun getMigration20To21(): Migration = MIGRATION_20_21
fun getMigration21To22(): Migration = MIGRATION_21_22
