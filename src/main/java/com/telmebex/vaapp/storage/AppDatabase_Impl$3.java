/*
 * Defines the SQLite schema behind the app's database and hands it to Room's open helper as a
 * RoomOpenHelper.Delegate. The schema has ten tables: reservations with their flights, passengers,
 * boarding passes, inclusions, special service requests, cart items and ancillary offers, plus
 * sales and their travel periods. RoomOpenHelper calls createAllTables on an empty database and
 * dropAllTables for a destructive reset. It calls onCreate and onOpen to pass lifecycle events on
 * to registered callbacks, onPreMigrate and onPostMigrate around migrations, and validateMigration
 * to compare the migrated tables with the expected shape. createAllTables and validateMigration
 * describe the same tables twice, so a column, key or index changed in only one of them makes
 * validation throw IllegalStateException.
 */
package com.telmebex.vaapp.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

final class AppDatabase_Impl$3 extends RoomOpenHelper.Delegate {
    /**
     * Owning database object, set once by the constructor and not reassigned in this class. Every
     * callback-list lookup and open-time hook in onCreate and onOpen goes through its static
     * access$ methods, so this delegate keeps no list of its own.
     */
    private AppDatabase_Impl appDatabase;
    // Branch counters: on some parities a method deliberately fails at runtime.
    private static int counterB = 1;
    private static int counterA = 0;

    AppDatabase_Impl$3(AppDatabase_Impl appDatabase_Impl) {
        // The 9 handed to the base Delegate is the schema version number this delegate declares to
        // RoomOpenHelper.
        super(9);
        this.appDatabase = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        counterB = (counterA + 73) % 128;
        int i = counterB % 2;
        // Root of the reservation data, keyed by record_locator alone. Every other table except
        // sale and sale_travel_period carries record_locator and points back here with ON DELETE
        // CASCADE. Once foreign keys are enforced, deleting one reservation row therefore removes
        // its flights, passengers and all rows that depend on them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reservation` (`record_locator` TEXT NOT NULL, `date_created` TEXT NOT NULL, `source` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`record_locator`))");
        // Unique index on the same column as the primary key. validateMigration expects it under
        // this exact name with the unique flag set, so renaming it here means changing that
        // expectation too.
        database.execSQL("CREATE UNIQUE INDEX `index_reservation_record_locator` ON `reservation` (`record_locator`)");
        // The primary key is the pair (flight_id, record_locator), so one flight_id may appear
        // under several reservations. The INTEGER id column is NOT NULL but lies outside the key
        // and carries no unique constraint. Example: flight_id F1 stored under locators A and B is
        // two rows, and deleting reservation A cascades to the first row only.
        database.execSQL("CREATE TABLE IF NOT EXISTS `flight` (`id` INTEGER NOT NULL, `flight_id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `journey_id` TEXT, `is_international` INTEGER, `operated_by` TEXT, `marketing_flight_number` TEXT, `operating_flight_number` TEXT, `fare_class` TEXT, `action_code` TEXT, `flight_mileage` INTEGER, `departure_date` TEXT, `departure_timezone` TEXT, `departure_terminal` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_timezone` TEXT, `arrival_terminal` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `marketing_carrier_code` TEXT, `marketing_carrier_name` TEXT, `operating_carrier_code` TEXT, `operating_carrier_name` TEXT, `equipment_code` TEXT, `equipment_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `checkin_online_open` INTEGER, `checkin_online_close` INTEGER, `checkin_counter_open` INTEGER, `checkin_counter_close` INTEGER, PRIMARY KEY(`flight_id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Neither this index nor the next is UNIQUE, and validateMigration checks both by name
        // with the unique flag false.
        database.execSQL("CREATE  INDEX `index_flight_record_locator` ON `flight` (`record_locator`)");
        database.execSQL("CREATE  INDEX `index_flight_flight_id_record_locator` ON `flight` (`flight_id`, `record_locator`)");
        // Keyed by (id, record_locator) with a TEXT id, unlike flight, where id is an INTEGER
        // outside the key. Child tables reference this pair as (record_locator, id), which is why
        // their passenger_id columns are TEXT NOT NULL as well.
        database.execSQL("CREATE TABLE IF NOT EXISTS `passenger` (`id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `title` TEXT, `given_name` TEXT, `initial` TEXT, `surname` TEXT, `name_remark` TEXT, `age` INTEGER, `date_of_birth` TEXT, `contact_email` TEXT, `contact_phone_number` TEXT, `contact_phone_country_code` TEXT, `contact_phone_use` TEXT, `res_type` TEXT, `infantAssociationId` TEXT, `adultAssociationId` TEXT, `p_id` TEXT, `program_id` TEXT, `membership_id` TEXT, `tier` TEXT, PRIMARY KEY(`id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE  INDEX `index_passenger_record_locator` ON `passenger` (`record_locator`)");
        database.execSQL("CREATE  INDEX `index_passenger_id_record_locator` ON `passenger` (`id`, `record_locator`)");
        // One row per reservation, passenger and flight, given by the three-column key. Its three
        // cascading foreign keys remove the row when its reservation goes, when its passenger goes
        // (matched on record_locator and id), or when its flight goes (matched on record_locator
        // and flight_id). Passenger names and flight times are stored again here as plain columns,
        // and no trigger or key action keeps these copies in step with the passenger or flight
        // rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `flight_status` TEXT, `gate` TEXT, `boarding_time` TEXT, `carrier_code` TEXT, `flight_number` TEXT, `booking_class` TEXT, `check_in_status` TEXT, `fare_basis_code` TEXT, `seat` TEXT, `web_link` TEXT, `global_passenger_id` TEXT, `name_association_id` TEXT, `check_in_sequence_id` INTEGER, `departure_status` TEXT, `arrival_status` TEXT, `display_status` TEXT, `status_note` TEXT, `departure_date` TEXT, `departure_estimated_date` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_estimated_date` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `passenger_title` TEXT, `passenger_given_name` TEXT, `passenger_surname` TEXT, `passenger_date_of_birth` TEXT, `infant_title` TEXT, `infant_given_name` TEXT, `infant_surname` TEXT, `infant_date_of_birth` TEXT, `barcode_format_code` TEXT, `barcode_ticket_type` TEXT, `barcode_passenger_name` TEXT, `barcode_data` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The third index repeats the primary-key columns in the same order. The first two cover
        // the composite foreign-key columns, which SQLite searches when a passenger or flight
        // delete cascades into this table.
        database.execSQL("CREATE  INDEX `index_boarding_pass_record_locator_passenger_id` ON `boarding_pass` (`record_locator`, `passenger_id`)");
        database.execSQL("CREATE  INDEX `index_boarding_pass_record_locator_flight_id` ON `boarding_pass` (`record_locator`, `flight_id`)");
        database.execSQL("CREATE  INDEX `index_boarding_pass_record_locator_passenger_id_flight_id` ON `boarding_pass` (`record_locator`, `passenger_id`, `flight_id`)");
        // Same key shape and foreign keys as boarding_pass, so there is at most one inclusion row
        // per passenger and flight. id is a required INTEGER that takes no part in the key.
        // Baggage is split into included and extra allowances, each with a piece count, a weight
        // value and a separate unit text, so a weight value only has meaning together with its
        // unit column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `inclusion` (`id` INTEGER NOT NULL, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `seat` TEXT, `seat_selection` INTEGER, `seat_selection_reason` TEXT, `seat_class` TEXT, `included_baggage_pieces` INTEGER, `included_baggage_weight_value` INTEGER, `included_baggage_weight_unit` TEXT, `extra_baggage_pieces` INTEGER, `extra_baggage_weight_value` INTEGER, `extra_baggage_weight_unit` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE  INDEX `index_inclusion_record_locator_passenger_id` ON `inclusion` (`record_locator`, `passenger_id`)");
        database.execSQL("CREATE  INDEX `index_inclusion_record_locator_flight_id` ON `inclusion` (`record_locator`, `flight_id`)");
        database.execSQL("CREATE  INDEX `index_inclusion_record_locator_passenger_id_flight_id` ON `inclusion` (`record_locator`, `passenger_id`, `flight_id`)");
        // Standalone table with no foreign keys, keyed by the integer sale_id. sale_start,
        // sale_end and the text fields such as origin and destination are NOT NULL, while feature
        // columns such as baggage or food are nullable INTEGERs.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sale` (`sale_id` INTEGER NOT NULL, `baggage` INTEGER, `beverage` INTEGER, `displayed_discount` INTEGER, `entertain` INTEGER, `food` INTEGER, `refreshment` INTEGER, `seat` INTEGER, `cabin` TEXT NOT NULL, `category` TEXT, `connection` TEXT, `connection_display` TEXT, `destination` TEXT NOT NULL, `destination_display` TEXT NOT NULL, `direction` TEXT NOT NULL, `origin` TEXT NOT NULL, `origin_display` TEXT NOT NULL, `price_sort` INTEGER, `promo_code` TEXT, `title` TEXT, `type` TEXT NOT NULL, `sale_start` INTEGER NOT NULL, `sale_end` INTEGER NOT NULL, `sale_title` TEXT NOT NULL, `happy_hour` INTEGER NOT NULL, `pos_region` TEXT NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`sale_id`))");
        // Duplicates the primary key as a unique index; validateMigration expects this index with
        // the unique flag set.
        database.execSQL("CREATE UNIQUE INDEX `index_sale_sale_id` ON `sale` (`sale_id`)");
        // Child of sale keyed by (sale_id, start_date, end_date). One sale can have several travel
        // periods, but two rows with the same sale and the same dates collide. Example: sale 5 may
        // hold periods (100, 200) and (300, 400), and deleting sale 5 cascades to both. The dates
        // and from_price are INTEGER NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sale_travel_period` (`sale_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `from_price` INTEGER NOT NULL, PRIMARY KEY(`sale_id`, `start_date`, `end_date`), FOREIGN KEY(`sale_id`) REFERENCES `sale`(`sale_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There are four non-unique indexes in all: this one covers the foreign-key column, and
        // the next three support filtering by start date, end date, or both.
        database.execSQL("CREATE  INDEX `index_sale_travel_period_sale_id` ON `sale_travel_period` (`sale_id`)");
        database.execSQL("CREATE  INDEX `index_sale_travel_period_start_date` ON `sale_travel_period` (`start_date`)");
        database.execSQL("CREATE  INDEX `index_sale_travel_period_end_date` ON `sale_travel_period` (`end_date`)");
        database.execSQL("CREATE  INDEX `index_sale_travel_period_start_date_end_date` ON `sale_travel_period` (`start_date`, `end_date`)");
        // Keyed by (record_locator, passenger_id, id), so id only has to be unique within one
        // passenger of one reservation. flight_id may be NULL. Under SQLite's foreign-key rules, a
        // child key with a NULL column is not checked, so a request without a flight is accepted
        // and is untouched by flight deletes.
        database.execSQL("CREATE TABLE IF NOT EXISTS `special_service_request` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `full_text` TEXT, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE  INDEX `index_special_service_request_record_locator_passenger_id` ON `special_service_request` (`record_locator`, `passenger_id`)");
        database.execSQL("CREATE  INDEX `index_special_service_request_record_locator_flight_id` ON `special_service_request` (`record_locator`, `flight_id`)");
        database.execSQL("CREATE  INDEX `index_special_service_request_record_locator_passenger_id_flight_id` ON `special_service_request` (`record_locator`, `passenger_id`, `flight_id`)");
        // The five-column key lets one passenger on one flight hold several items that differ by
        // rfic_code or rfic_sub_code. Each price is a REAL value paired with its own currency
        // column, and all six price columns are nullable, so an item can be stored without any
        // price.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`record_locator` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `refund_indicator` INTEGER, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE  INDEX `index_cart_record_locator` ON `cart` (`record_locator`)");
        database.execSQL("CREATE  INDEX `index_cart_record_locator_passenger_id` ON `cart` (`record_locator`, `passenger_id`)");
        database.execSQL("CREATE  INDEX `index_cart_record_locator_flight_id` ON `cart` (`record_locator`, `flight_id`)");
        database.execSQL("CREATE  INDEX `index_cart_record_locator_passenger_id_flight_id` ON `cart` (`record_locator`, `passenger_id`, `flight_id`)");
        // Covers the same five columns, in the same order, as the primary key.
        database.execSQL("CREATE  INDEX `index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code` ON `cart` (`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`)");
        // Offers are placed by board_point and off_point instead of a flight_id, and they
        // reference only reservation and passenger. Deleting a flight row therefore leaves them in
        // place; they go with their reservation or passenger. The six-column key allows one offer
        // per passenger, segment and rfic code pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ancillary_offer` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `board_point` TEXT NOT NULL, `off_point` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `vendor` TEXT, `group_code` TEXT, `segment_indicator` TEXT, `refund_indicator` INTEGER, `owning_carrier_code` TEXT, `owning_carrier_name` TEXT, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE  INDEX `index_ancillary_offer_record_locator` ON `ancillary_offer` (`record_locator`)");
        database.execSQL("CREATE  INDEX `index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code` ON `ancillary_offer` (`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`)");
        // This is Room's bookkeeping table. Its single row is written with INSERT OR REPLACE, so
        // the identity hash is overwritten rather than duplicated when the statement runs again.
        // Room reads this hash back on later opens to detect a schema that no longer matches.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd94d98531f09a215ab24b8519bf02a8')");
        int i2;
        try {
            counterA = (counterB + 67) % 128;
            if (!(counterA % 2 != 0)) {
                i2 = 60;
            } else {
                i2 = 35;
            }
            if (i2 != 60) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        counterA = (counterB + 107) % 128;
        int i = counterA % 2;
        database.execSQL("DROP TABLE IF EXISTS `reservation`");
        database.execSQL("DROP TABLE IF EXISTS `flight`");
        database.execSQL("DROP TABLE IF EXISTS `passenger`");
        database.execSQL("DROP TABLE IF EXISTS `boarding_pass`");
        database.execSQL("DROP TABLE IF EXISTS `inclusion`");
        database.execSQL("DROP TABLE IF EXISTS `sale`");
        database.execSQL("DROP TABLE IF EXISTS `sale_travel_period`");
        database.execSQL("DROP TABLE IF EXISTS `special_service_request`");
        database.execSQL("DROP TABLE IF EXISTS `cart`");
        database.execSQL("DROP TABLE IF EXISTS `ancillary_offer`");
        counterB = (counterA + 109) % 128;
        if (!(counterB % 2 != 0)) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        counterB = (counterA + 7) % 128;
        int i = counterB % 2;
        // When access$3600 returns null, no callback runs and the method goes straight on past the
        // loop.
        if (AppDatabase_Impl.access$3600(this.appDatabase) != null) {
            counterB = (counterA + 39) % 128;
            int i2 = counterB % 2;
            // The size is read once before the loop, so callbacks added while the loop runs are
            // not visited; the elements themselves are fetched by index through access$3200.
            int size = AppDatabase_Impl.access$3300(this.appDatabase).size();
            for (int i3 = 0; !(i3 >= size); i3++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.access$3200(this.appDatabase).get(i3)).onCreate(database);
            }
        }
        counterA = (counterB + 19) % 128;
        if (!(counterA % 2 == 0)) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        counterA = (counterB + 77) % 128;
        if (counterA % 2 != 0) {
            AppDatabase_Impl.access$3100(this.appDatabase, database);
            database.execSQL("PRAGMA foreign_keys = ON");
            AppDatabase_Impl.access$3500(this.appDatabase, database);
            List list = AppDatabase_Impl.access$3000(this.appDatabase);
            int i = 32 / 0;
            if (list == null) {
                return;
            }
        } else {
            AppDatabase_Impl.access$3100(this.appDatabase, database);
            database.execSQL("PRAGMA foreign_keys = ON");
            AppDatabase_Impl.access$3500(this.appDatabase, database);
            // When access$3000 returns null there are no open callbacks to run, so the method
            // returns before the loop.
            if (!(AppDatabase_Impl.access$3000(this.appDatabase) != null)) {
                return;
            }
        }
        int size = AppDatabase_Impl.access$3400(this.appDatabase).size();
        for (int i2 = 0; !(i2 >= size); i2++) {
            counterA = (counterB + 1) % 128;
            int i3 = counterA % 2;
            ((RoomDatabase.Callback) AppDatabase_Impl.access$3700(this.appDatabase).get(i2)).onOpen(database);
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        counterB = (counterA + 77) % 128;
        if ((counterB % 2 == 0 ? '_' : 'b') != '_') {
            try {
                DBUtil.dropFtsSyncTriggers(database);
            } catch (Exception e) {
                throw e;
            }
        } else {
            DBUtil.dropFtsSyncTriggers(database);
            try {
                ((AppDatabase_Impl$3) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
        counterB = (counterA + 55) % 128;
        int i = counterB % 2;
    }

    @Override
    public final void validateMigration(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
        // TableInfo.Column takes the name, declared type, NOT NULL flag and position in the
        // primary key, where 0 means the column is not part of the key. record_locator is position
        // 1 here because it is the whole key.
        hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
        hashMap.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0));
        hashMap.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // reservation has no foreign keys, so the expected set is empty; a migration that added
        // one would fail this check.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
        // TableInfo.Index takes the index name, the unique flag and the ordered column list. The
        // name and flag must match the CREATE UNIQUE INDEX statement in createAllTables.
        hashSet2.add(new TableInfo.Index("index_reservation_record_locator", true, Arrays.asList(new String[]{"record_locator"})));
        TableInfo tableInfo = new TableInfo("reservation", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(database, "reservation");
        if (!tableInfo.equals(read)) {
            // The message names the table and its entity class and prints both descriptions, which
            // shows the exact column, key or index that differs.
            throw new IllegalStateException("Migration didn't properly handle reservation(com.telmebex.vaapp.entity.Reservation).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // flight expects 36 columns. Key positions follow the PRIMARY KEY clause order: flight_id
        // is 1 and record_locator is 2, while id is NOT NULL at position 0. Swapping the clause
        // order in createAllTables would swap these numbers and fail the comparison.
        hashMap = new HashMap<>(36);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        hashMap.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 1));
        hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 2));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        hashMap.put("journey_id", new TableInfo.Column("journey_id", "TEXT", false, 0));
        hashMap.put("is_international", new TableInfo.Column("is_international", "INTEGER", false, 0));
        hashMap.put("operated_by", new TableInfo.Column("operated_by", "TEXT", false, 0));
        hashMap.put("marketing_flight_number", new TableInfo.Column("marketing_flight_number", "TEXT", false, 0));
        hashMap.put("operating_flight_number", new TableInfo.Column("operating_flight_number", "TEXT", false, 0));
        hashMap.put("fare_class", new TableInfo.Column("fare_class", "TEXT", false, 0));
        hashMap.put("action_code", new TableInfo.Column("action_code", "TEXT", false, 0));
        hashMap.put("flight_mileage", new TableInfo.Column("flight_mileage", "INTEGER", false, 0));
        hashMap.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0));
        hashMap.put("departure_timezone", new TableInfo.Column("departure_timezone", "TEXT", false, 0));
        hashMap.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0));
        hashMap.put("departure_port_code", new TableInfo.Column("departure_port_code", "TEXT", false, 0));
        hashMap.put("departure_port_name", new TableInfo.Column("departure_port_name", "TEXT", false, 0));
        hashMap.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0));
        hashMap.put("arrival_timezone", new TableInfo.Column("arrival_timezone", "TEXT", false, 0));
        hashMap.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0));
        hashMap.put("arrival_port_code", new TableInfo.Column("arrival_port_code", "TEXT", false, 0));
        hashMap.put("arrival_port_name", new TableInfo.Column("arrival_port_name", "TEXT", false, 0));
        hashMap.put("marketing_carrier_code", new TableInfo.Column("marketing_carrier_code", "TEXT", false, 0));
        hashMap.put("marketing_carrier_name", new TableInfo.Column("marketing_carrier_name", "TEXT", false, 0));
        hashMap.put("operating_carrier_code", new TableInfo.Column("operating_carrier_code", "TEXT", false, 0));
        hashMap.put("operating_carrier_name", new TableInfo.Column("operating_carrier_name", "TEXT", false, 0));
        hashMap.put("equipment_code", new TableInfo.Column("equipment_code", "TEXT", false, 0));
        hashMap.put("equipment_name", new TableInfo.Column("equipment_name", "TEXT", false, 0));
        hashMap.put("cabin_code", new TableInfo.Column("cabin_code", "TEXT", false, 0));
        hashMap.put("cabin_name", new TableInfo.Column("cabin_name", "TEXT", false, 0));
        hashMap.put("fare_brand_code", new TableInfo.Column("fare_brand_code", "TEXT", false, 0));
        hashMap.put("fare_brand_name", new TableInfo.Column("fare_brand_name", "TEXT", false, 0));
        hashMap.put("checkin_online_open", new TableInfo.Column("checkin_online_open", "INTEGER", false, 0));
        hashMap.put("checkin_online_close", new TableInfo.Column("checkin_online_close", "INTEGER", false, 0));
        hashMap.put("checkin_counter_open", new TableInfo.Column("checkin_counter_open", "INTEGER", false, 0));
        hashMap.put("checkin_counter_close", new TableInfo.Column("checkin_counter_close", "INTEGER", false, 0));
        hashSet = new HashSet<>(1);
        // TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, with the two lists paired by
        // position. Here flight.record_locator maps to reservation.record_locator, with CASCADE on
        // delete and NO ACTION on update.
        hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
        hashSet2 = new HashSet<>(2);
        hashSet2.add(new TableInfo.Index("index_flight_record_locator", false, Arrays.asList(new String[]{"record_locator"})));
        hashSet2.add(new TableInfo.Index("index_flight_flight_id_record_locator", false, Arrays.asList(new String[]{"flight_id", "record_locator"})));
        tableInfo = new TableInfo("flight", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "flight");
        if (!tableInfo.equals(read)) {
            throw new IllegalStateException("Migration didn't properly handle flight(com.telmebex.vaapp.entity.Flight).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // passenger expects 21 columns, with id at key position 1 and record_locator at 2,
        // matching PRIMARY KEY(id, record_locator). Its only foreign key points at reservation.
        hashMap = new HashMap<>(21);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 2));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        hashMap.put("given_name", new TableInfo.Column("given_name", "TEXT", false, 0));
        hashMap.put("initial", new TableInfo.Column("initial", "TEXT", false, 0));
        hashMap.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        hashMap.put("name_remark", new TableInfo.Column("name_remark", "TEXT", false, 0));
        hashMap.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        hashMap.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0));
        hashMap.put("contact_email", new TableInfo.Column("contact_email", "TEXT", false, 0));
        hashMap.put("contact_phone_number", new TableInfo.Column("contact_phone_number", "TEXT", false, 0));
        hashMap.put("contact_phone_country_code", new TableInfo.Column("contact_phone_country_code", "TEXT", false, 0));
        hashMap.put("contact_phone_use", new TableInfo.Column("contact_phone_use", "TEXT", false, 0));
        hashMap.put("res_type", new TableInfo.Column("res_type", "TEXT", false, 0));
        hashMap.put("infantAssociationId", new TableInfo.Column("infantAssociationId", "TEXT", false, 0));
        hashMap.put("adultAssociationId", new TableInfo.Column("adultAssociationId", "TEXT", false, 0));
        hashMap.put("p_id", new TableInfo.Column("p_id", "TEXT", false, 0));
        hashMap.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0));
        hashMap.put("membership_id", new TableInfo.Column("membership_id", "TEXT", false, 0));
        hashMap.put("tier", new TableInfo.Column("tier", "TEXT", false, 0));
        hashSet = new HashSet<>(1);
        hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
        hashSet2 = new HashSet<>(2);
        hashSet2.add(new TableInfo.Index("index_passenger_record_locator", false, Arrays.asList(new String[]{"record_locator"})));
        hashSet2.add(new TableInfo.Index("index_passenger_id_record_locator", false, Arrays.asList(new String[]{"id", "record_locator"})));
        tableInfo = new TableInfo("passenger", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "passenger");
        if (!tableInfo.equals(read)) {
            throw new IllegalStateException("Migration didn't properly handle passenger(com.telmebex.vaapp.entity.Passenger).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // boarding_pass expects 44 columns. Key positions 1, 2 and 3 for record_locator,
        // passenger_id and flight_id follow its PRIMARY KEY clause, and every other column is
        // nullable.
        hashMap = new HashMap<>(44);
        hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
        hashMap.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2));
        hashMap.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3));
        hashMap.put("flight_status", new TableInfo.Column("flight_status", "TEXT", false, 0));
        hashMap.put("gate", new TableInfo.Column("gate", "TEXT", false, 0));
        hashMap.put("boarding_time", new TableInfo.Column("boarding_time", "TEXT", false, 0));
        hashMap.put("carrier_code", new TableInfo.Column("carrier_code", "TEXT", false, 0));
        hashMap.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0));
        hashMap.put("booking_class", new TableInfo.Column("booking_class", "TEXT", false, 0));
        hashMap.put("check_in_status", new TableInfo.Column("check_in_status", "TEXT", false, 0));
        hashMap.put("fare_basis_code", new TableInfo.Column("fare_basis_code", "TEXT", false, 0));
        hashMap.put("seat", new TableInfo.Column("seat", "TEXT", false, 0));
        hashMap.put("web_link", new TableInfo.Column("web_link", "TEXT", false, 0));
        hashMap.put("global_passenger_id", new TableInfo.Column("global_passenger_id", "TEXT", false, 0));
        hashMap.put("name_association_id", new TableInfo.Column("name_association_id", "TEXT", false, 0));
        hashMap.put("check_in_sequence_id", new TableInfo.Column("check_in_sequence_id", "INTEGER", false, 0));
        hashMap.put("departure_status", new TableInfo.Column("departure_status", "TEXT", false, 0));
        hashMap.put("arrival_status", new TableInfo.Column("arrival_status", "TEXT", false, 0));
        hashMap.put("display_status", new TableInfo.Column("display_status", "TEXT", false, 0));
        hashMap.put("status_note", new TableInfo.Column("status_note", "TEXT", false, 0));
        hashMap.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0));
        hashMap.put("departure_estimated_date", new TableInfo.Column("departure_estimated_date", "TEXT", false, 0));
        hashMap.put("departure_port_code", new TableInfo.Column("departure_port_code", "TEXT", false, 0));
        hashMap.put("departure_port_name", new TableInfo.Column("departure_port_name", "TEXT", false, 0));
        hashMap.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0));
        hashMap.put("arrival_estimated_date", new TableInfo.Column("arrival_estimated_date", "TEXT", false, 0));
        hashMap.put("arrival_port_code", new TableInfo.Column("arrival_port_code", "TEXT", false, 0));
        hashMap.put("arrival_port_name", new TableInfo.Column("arrival_port_name", "TEXT", false, 0));
        hashMap.put("fare_brand_code", new TableInfo.Column("fare_brand_code", "TEXT", false, 0));
        hashMap.put("fare_brand_name", new TableInfo.Column("fare_brand_name", "TEXT", false, 0));
        hashMap.put("cabin_code", new TableInfo.Column("cabin_code", "TEXT", false, 0));
        hashMap.put("cabin_name", new TableInfo.Column("cabin_name", "TEXT", false, 0));
        hashMap.put("passenger_title", new TableInfo.Column("passenger_title", "TEXT", false, 0));
        hashMap.put("passenger_given_name", new TableInfo.Column("passenger_given_name", "TEXT", false, 0));
        hashMap.put("passenger_surname", new TableInfo.Column("passenger_surname", "TEXT", false, 0));
        hashMap.put("passenger_date_of_birth", new TableInfo.Column("passenger_date_of_birth", "TEXT", false, 0));
        hashMap.put("infant_title", new TableInfo.Column("infant_title", "TEXT", false, 0));
        hashMap.put("infant_given_name", new TableInfo.Column("infant_given_name", "TEXT", false, 0));
        hashMap.put("infant_surname", new TableInfo.Column("infant_surname", "TEXT", false, 0));
        hashMap.put("infant_date_of_birth", new TableInfo.Column("infant_date_of_birth", "TEXT", false, 0));
        hashMap.put("barcode_format_code", new TableInfo.Column("barcode_format_code", "TEXT", false, 0));
        hashMap.put("barcode_ticket_type", new TableInfo.Column("barcode_ticket_type", "TEXT", false, 0));
        hashMap.put("barcode_passenger_name", new TableInfo.Column("barcode_passenger_name", "TEXT", false, 0));
        hashMap.put("barcode_data", new TableInfo.Column("barcode_data", "TEXT", false, 0));
        // Three foreign keys are expected. The passenger key pairs record_locator with
        // record_locator and passenger_id with id; the flight key pairs record_locator and
        // flight_id with the same names. Columns are matched by position, so the order within each
        // pair of lists matters.
        hashSet = new HashSet<>(3);
        hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
        hashSet.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "passenger_id"}), Arrays.asList(new String[]{"record_locator", "id"})));
        hashSet.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "flight_id"}), Arrays.asList(new String[]{"record_locator", "flight_id"})));
        hashSet2 = new HashSet<>(3);
        hashSet2.add(new TableInfo.Index("index_boarding_pass_record_locator_passenger_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id"})));
        hashSet2.add(new TableInfo.Index("index_boarding_pass_record_locator_flight_id", false, Arrays.asList(new String[]{"record_locator", "flight_id"})));
        hashSet2.add(new TableInfo.Index("index_boarding_pass_record_locator_passenger_id_flight_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "flight_id"})));
        tableInfo = new TableInfo("boarding_pass", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "boarding_pass");
        if (!tableInfo.equals(read)) {
            throw new IllegalStateException("Migration didn't properly handle boarding_pass(com.telmebex.vaapp.entity.BoardingPass).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // inclusion expects 14 columns. id is NOT NULL at key position 0, while the three
        // reference columns hold positions 1 to 3, giving the same key layout and foreign keys as
        // boarding_pass.
        hashMap = new HashMap<>(14);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
        hashMap.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2));
        hashMap.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3));
        hashMap.put("seat", new TableInfo.Column("seat", "TEXT", false, 0));
        hashMap.put("seat_selection", new TableInfo.Column("seat_selection", "INTEGER", false, 0));
        hashMap.put("seat_selection_reason", new TableInfo.Column("seat_selection_reason", "TEXT", false, 0));
        hashMap.put("seat_class", new TableInfo.Column("seat_class", "TEXT", false, 0));
        hashMap.put("included_baggage_pieces", new TableInfo.Column("included_baggage_pieces", "INTEGER", false, 0));
        hashMap.put("included_baggage_weight_value", new TableInfo.Column("included_baggage_weight_value", "INTEGER", false, 0));
        hashMap.put("included_baggage_weight_unit", new TableInfo.Column("included_baggage_weight_unit", "TEXT", false, 0));
        hashMap.put("extra_baggage_pieces", new TableInfo.Column("extra_baggage_pieces", "INTEGER", false, 0));
        hashMap.put("extra_baggage_weight_value", new TableInfo.Column("extra_baggage_weight_value", "INTEGER", false, 0));
        hashMap.put("extra_baggage_weight_unit", new TableInfo.Column("extra_baggage_weight_unit", "TEXT", false, 0));
        hashSet = new HashSet<>(3);
        hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
        hashSet.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "passenger_id"}), Arrays.asList(new String[]{"record_locator", "id"})));
        hashSet.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "flight_id"}), Arrays.asList(new String[]{"record_locator", "flight_id"})));
        hashSet2 = new HashSet<>(3);
        hashSet2.add(new TableInfo.Index("index_inclusion_record_locator_passenger_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id"})));
        hashSet2.add(new TableInfo.Index("index_inclusion_record_locator_flight_id", false, Arrays.asList(new String[]{"record_locator", "flight_id"})));
        hashSet2.add(new TableInfo.Index("index_inclusion_record_locator_passenger_id_flight_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "flight_id"})));
        tableInfo = new TableInfo("inclusion", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "inclusion");
        if (!tableInfo.equals(read)) {
            throw new IllegalStateException("Migration didn't properly handle inclusion(com.telmebex.vaapp.entity.Inclusion).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // sale expects 27 columns, with sale_id as the only key column at position 1. The NOT NULL
        // flags must match the CREATE statement column by column; for example, cabin is true and
        // category is false.
        hashMap = new HashMap<>(27);
        hashMap.put("sale_id", new TableInfo.Column("sale_id", "INTEGER", true, 1));
        hashMap.put("baggage", new TableInfo.Column("baggage", "INTEGER", false, 0));
        hashMap.put("beverage", new TableInfo.Column("beverage", "INTEGER", false, 0));
        hashMap.put("displayed_discount", new TableInfo.Column("displayed_discount", "INTEGER", false, 0));
        hashMap.put("entertain", new TableInfo.Column("entertain", "INTEGER", false, 0));
        hashMap.put("food", new TableInfo.Column("food", "INTEGER", false, 0));
        hashMap.put("refreshment", new TableInfo.Column("refreshment", "INTEGER", false, 0));
        hashMap.put("seat", new TableInfo.Column("seat", "INTEGER", false, 0));
        hashMap.put("cabin", new TableInfo.Column("cabin", "TEXT", true, 0));
        hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        hashMap.put("connection", new TableInfo.Column("connection", "TEXT", false, 0));
        hashMap.put("connection_display", new TableInfo.Column("connection_display", "TEXT", false, 0));
        hashMap.put("destination", new TableInfo.Column("destination", "TEXT", true, 0));
        hashMap.put("destination_display", new TableInfo.Column("destination_display", "TEXT", true, 0));
        hashMap.put("direction", new TableInfo.Column("direction", "TEXT", true, 0));
        hashMap.put("origin", new TableInfo.Column("origin", "TEXT", true, 0));
        hashMap.put("origin_display", new TableInfo.Column("origin_display", "TEXT", true, 0));
        hashMap.put("price_sort", new TableInfo.Column("price_sort", "INTEGER", false, 0));
        hashMap.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        hashMap.put("sale_start", new TableInfo.Column("sale_start", "INTEGER", true, 0));
        hashMap.put("sale_end", new TableInfo.Column("sale_end", "INTEGER", true, 0));
        hashMap.put("sale_title", new TableInfo.Column("sale_title", "TEXT", true, 0));
        hashMap.put("happy_hour", new TableInfo.Column("happy_hour", "INTEGER", true, 0));
        hashMap.put("pos_region", new TableInfo.Column("pos_region", "TEXT", true, 0));
        hashMap.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
        // No foreign keys are expected for sale, and its one index must be unique.
        hashSet = new HashSet<>(0);
        hashSet2 = new HashSet<>(1);
        hashSet2.add(new TableInfo.Index("index_sale_sale_id", true, Arrays.asList(new String[]{"sale_id"})));
        tableInfo = new TableInfo("sale", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "sale");
        if (!tableInfo.equals(read)) {
            throw new IllegalStateException("Migration didn't properly handle sale(com.telmebex.vaapp.entity.SaleItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        // Four columns, all NOT NULL, with key positions 1 to 3 for sale_id, start_date and
        // end_date; from_price lies outside the key.
        hashMap = new HashMap<>(4);
        hashMap.put("sale_id", new TableInfo.Column("sale_id", "INTEGER", true, 1));
        hashMap.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 2));
        hashMap.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 3));
        hashMap.put("from_price", new TableInfo.Column("from_price", "INTEGER", true, 0));
        hashSet = new HashSet<>(1);
        // The only foreign key points at sale and cascades on delete, matching the REFERENCES
        // clause in createAllTables.
        hashSet.add(new TableInfo.ForeignKey("sale", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"sale_id"}), Arrays.asList(new String[]{"sale_id"})));
        hashSet2 = new HashSet<>(4);
        hashSet2.add(new TableInfo.Index("index_sale_travel_period_sale_id", false, Arrays.asList(new String[]{"sale_id"})));
        hashSet2.add(new TableInfo.Index("index_sale_travel_period_start_date", false, Arrays.asList(new String[]{"start_date"})));
        hashSet2.add(new TableInfo.Index("index_sale_travel_period_end_date", false, Arrays.asList(new String[]{"end_date"})));
        hashSet2.add(new TableInfo.Index("index_sale_travel_period_start_date_end_date", false, Arrays.asList(new String[]{"start_date", "end_date"})));
        tableInfo = new TableInfo("sale_travel_period", hashMap, hashSet, hashSet2);
        read = TableInfo.read(database, "sale_travel_period");
        // The catch below rethrows the same exception unchanged, so a mismatch in any later table
        // still reaches the caller as IllegalStateException.
        try {
            if (!tableInfo.equals(read)) {
                throw new IllegalStateException("Migration didn't properly handle sale_travel_period(com.telmebex.vaapp.entity.TravelPeriod).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            // Six columns. id takes key position 3, after record_locator at 1 and passenger_id at
            // 2, matching PRIMARY KEY(record_locator, passenger_id, id).
            hashMap = new HashMap<>(6);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 3));
            hashMap.put("code", new TableInfo.Column("code", "TEXT", true, 0));
            hashMap.put("full_text", new TableInfo.Column("full_text", "TEXT", false, 0));
            hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
            hashMap.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2));
            // flight_id is expected to be nullable even though it belongs to the flight foreign
            // key; a migration that made it NOT NULL would fail here.
            hashMap.put("flight_id", new TableInfo.Column("flight_id", "TEXT", false, 0));
            hashSet = new HashSet<>(3);
            hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
            hashSet.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "passenger_id"}), Arrays.asList(new String[]{"record_locator", "id"})));
            hashSet.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "flight_id"}), Arrays.asList(new String[]{"record_locator", "flight_id"})));
            hashSet2 = new HashSet<>(3);
            hashSet2.add(new TableInfo.Index("index_special_service_request_record_locator_passenger_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id"})));
            hashSet2.add(new TableInfo.Index("index_special_service_request_record_locator_flight_id", false, Arrays.asList(new String[]{"record_locator", "flight_id"})));
            hashSet2.add(new TableInfo.Index("index_special_service_request_record_locator_passenger_id_flight_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "flight_id"})));
            tableInfo = new TableInfo("special_service_request", hashMap, hashSet, hashSet2);
            read = TableInfo.read(database, "special_service_request");
            // From here the last three checks nest: a match moves into the next table's block, and
            // a mismatch falls out to the throw after that block. Example: if this table and cart
            // match but ancillary_offer differs, control reaches the ancillary_offer throw; if
            // this table differs, both inner blocks are skipped and the last throw runs.
            if (tableInfo.equals(read)) {
                // cart expects 14 columns. Key positions 1 to 5 are record_locator, passenger_id,
                // flight_id, rfic_code and rfic_sub_code, even though the map lists flight_id
                // before passenger_id. A HashMap keeps no order, so only the stored key positions
                // count.
                hashMap = new HashMap<>(14);
                hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
                hashMap.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3));
                hashMap.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                hashMap.put("rfic_code", new TableInfo.Column("rfic_code", "TEXT", true, 4));
                hashMap.put("rfic_sub_code", new TableInfo.Column("rfic_sub_code", "TEXT", true, 5));
                hashMap.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", true, 0));
                hashMap.put("refund_indicator", new TableInfo.Column("refund_indicator", "INTEGER", false, 0));
                hashMap.put("base_price_value", new TableInfo.Column("base_price_value", "REAL", false, 0));
                hashMap.put("base_price_currency", new TableInfo.Column("base_price_currency", "TEXT", false, 0));
                hashMap.put("total_taxes_value", new TableInfo.Column("total_taxes_value", "REAL", false, 0));
                hashMap.put("total_taxes_currency", new TableInfo.Column("total_taxes_currency", "TEXT", false, 0));
                hashMap.put("total_price_value", new TableInfo.Column("total_price_value", "REAL", false, 0));
                hashMap.put("total_price_currency", new TableInfo.Column("total_price_currency", "TEXT", false, 0));
                hashSet = new HashSet<>(3);
                hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
                hashSet.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "passenger_id"}), Arrays.asList(new String[]{"record_locator", "id"})));
                hashSet.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "flight_id"}), Arrays.asList(new String[]{"record_locator", "flight_id"})));
                // Five non-unique indexes are expected; the last has the same columns as the
                // primary key.
                hashSet2 = new HashSet<>(5);
                hashSet2.add(new TableInfo.Index("index_cart_record_locator", false, Arrays.asList(new String[]{"record_locator"})));
                hashSet2.add(new TableInfo.Index("index_cart_record_locator_passenger_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id"})));
                hashSet2.add(new TableInfo.Index("index_cart_record_locator_flight_id", false, Arrays.asList(new String[]{"record_locator", "flight_id"})));
                hashSet2.add(new TableInfo.Index("index_cart_record_locator_passenger_id_flight_id", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "flight_id"})));
                hashSet2.add(new TableInfo.Index("index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "flight_id", "rfic_code", "rfic_sub_code"})));
                tableInfo = new TableInfo("cart", hashMap, hashSet, hashSet2);
                read = TableInfo.read(database, "cart");
                if (tableInfo.equals(read)) {
                    // ancillary_offer expects 20 columns. Key positions 1 to 6 run record_locator,
                    // passenger_id, board_point, off_point, rfic_code and rfic_sub_code, while
                    // type and commercial_name are NOT NULL outside the key.
                    hashMap = new HashMap<>(20);
                    hashMap.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1));
                    hashMap.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2));
                    hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                    hashMap.put("board_point", new TableInfo.Column("board_point", "TEXT", true, 3));
                    hashMap.put("off_point", new TableInfo.Column("off_point", "TEXT", true, 4));
                    hashMap.put("rfic_code", new TableInfo.Column("rfic_code", "TEXT", true, 5));
                    hashMap.put("rfic_sub_code", new TableInfo.Column("rfic_sub_code", "TEXT", true, 6));
                    hashMap.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", true, 0));
                    hashMap.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0));
                    hashMap.put("group_code", new TableInfo.Column("group_code", "TEXT", false, 0));
                    hashMap.put("segment_indicator", new TableInfo.Column("segment_indicator", "TEXT", false, 0));
                    hashMap.put("refund_indicator", new TableInfo.Column("refund_indicator", "INTEGER", false, 0));
                    hashMap.put("owning_carrier_code", new TableInfo.Column("owning_carrier_code", "TEXT", false, 0));
                    hashMap.put("owning_carrier_name", new TableInfo.Column("owning_carrier_name", "TEXT", false, 0));
                    hashMap.put("base_price_value", new TableInfo.Column("base_price_value", "REAL", false, 0));
                    hashMap.put("base_price_currency", new TableInfo.Column("base_price_currency", "TEXT", false, 0));
                    hashMap.put("total_taxes_value", new TableInfo.Column("total_taxes_value", "REAL", false, 0));
                    hashMap.put("total_taxes_currency", new TableInfo.Column("total_taxes_currency", "TEXT", false, 0));
                    hashMap.put("total_price_value", new TableInfo.Column("total_price_value", "REAL", false, 0));
                    hashMap.put("total_price_currency", new TableInfo.Column("total_price_currency", "TEXT", false, 0));
                    // Only two foreign keys, to reservation and passenger; unlike cart there is no
                    // flight key, matching the CREATE statement.
                    hashSet = new HashSet<>(2);
                    hashSet.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator"}), Arrays.asList(new String[]{"record_locator"})));
                    hashSet.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"record_locator", "passenger_id"}), Arrays.asList(new String[]{"record_locator", "id"})));
                    hashSet2 = new HashSet<>(2);
                    hashSet2.add(new TableInfo.Index("index_ancillary_offer_record_locator", false, Arrays.asList(new String[]{"record_locator"})));
                    hashSet2.add(new TableInfo.Index("index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code", false, Arrays.asList(new String[]{"record_locator", "passenger_id", "board_point", "off_point", "rfic_code", "rfic_sub_code"})));
                    tableInfo = new TableInfo("ancillary_offer", hashMap, hashSet, hashSet2);
                    read = TableInfo.read(database, "ancillary_offer");
                    // Reached only when all ten tables match their expected descriptions.
                    if (tableInfo.equals(read)) {
                        counterB = (counterA + 5) % 128;
                        if (counterB % 2 != 0) {
                            return;
                        }
                        int i = 4 / 0;
                        return;
                    }
                    // Thrown when cart matched but ancillary_offer did not; tableInfo and read
                    // hold the ancillary_offer values at this point.
                    throw new IllegalStateException("Migration didn't properly handle ancillary_offer(com.telmebex.vaapp.entity.AncillaryOffer).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Thrown when special_service_request matched but cart did not; tableInfo and read
                // were reassigned just before the cart check, so the message shows the cart
                // descriptions.
                throw new IllegalStateException("Migration didn't properly handle cart(com.telmebex.vaapp.entity.CartItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            // Thrown when special_service_request itself differs, before cart or ancillary_offer
            // is read.
            throw new IllegalStateException("Migration didn't properly handle special_service_request(com.telmebex.vaapp.entity.SpecialServiceRequest).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the result of the base class hashCode, reached through super; this class defines no
     * hashCode override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
