/*
 * Builds and serves the app's Room database of eleven tables. Most of these tables hang off
 * `reservation` through `record_locator` foreign keys, and a second group, `sale` and
 * `sale_travel_period`, stands apart. Room calls `createOpenHelper` and
 * `createInvalidationTracker` while setting up the database. The delegate's callbacks then create,
 * drop, open and validate the schema as SQLite opens the file. `clearAllTables` empties every
 * table in one transaction, and one accessor per DAO lazily builds and caches its instance in a
 * volatile field under double-checked locking on this object. Every `execSQL` call picks between
 * the support interface and New Relic's `SQLiteInstrumentation` according to the runtime type of
 * the handle.
 */
package com.telmebex.vaapp.domain.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDaoImpl;
import com.raltevo.android.vhbuildertools.dao.BoardingPassDao;
import com.raltevo.android.vhbuildertools.dao.BoardingPassDao_Impl;
import com.raltevo.android.vhbuildertools.dao.CartDaoImpl;
import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.FlightDaoImpl;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao2;
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.ReservationDaoImpl;
import com.raltevo.android.vhbuildertools.dao.RoomPassengerDao;
import com.raltevo.android.vhbuildertools.dao.SaleDao;
import com.raltevo.android.vhbuildertools.dao.SaleDao2;
import com.raltevo.android.vhbuildertools.dao.SaleTravelPeriodDaoImpl;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDaoImpl;
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies the DAO accessors and RoomDatabase hooks declared in its
 * supertype; every method here is an override, so the signatures must keep matching `AppDatabase`.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO for `reservationDao()`. Like every field below, it starts null and is written at
     * most once by its accessor under `synchronized(this)`. Being volatile lets the unsynchronized
     * first read see a fully built instance published by another thread.
     */
    private volatile ReservationDao _reservationDao;

    /**
     * Holds the DAO from the `database2` package returned by `commonDao()`. It is a separate field
     * and a separate object from `_reservationDao` even though both types share the simple name
     * `ReservationDao`, which is why the type is fully qualified.
     */
    private volatile com.raltevo.android.vhbuildertools.database2.ReservationDao _reservationDao2;

    /**
     * Cached `FlightDaoImpl`, filled on the first call to `flightDao()`.
     */
    private volatile FlightDao _flightDao;

    /**
     * Typed as `PassengerDao2` but filled with a `RoomPassengerDao` by `passengerDao()`. It is
     * unrelated to `_mslEnteredPassengerDao`, which holds the class named `PassengerDao`.
     */
    private volatile PassengerDao2 _passengerDao;

    /**
     * Cached `BoardingPassDao_Impl`, filled on the first call to `boardingPassDao()`.
     */
    private volatile BoardingPassDao _boardingPassDao;

    /**
     * Typed as `InclusionDao` but holds the `InclusionDao2` instance built by `inclusionDao()`.
     */
    private volatile InclusionDao _inclusionDao;

    /**
     * Typed as `SaleDao2` but holds a `SaleDao` instance, built by `saleDao()`.
     */
    private volatile SaleDao2 _saleDao;

    /**
     * Holds the `SaleTravelPeriodDaoImpl` built by `travelPeriodDao()`, which serves the
     * `sale_travel_period` table.
     */
    private volatile TravelPeriodDao _travelPeriodDao;

    /**
     * Cached `SpecialServiceRequestDaoImpl`, filled on the first call to
     * `specialServiceRequestDao()`.
     */
    private volatile SpecialServiceRequestDao _specialServiceRequestDao;

    /**
     * Typed as `CartItemDao` but holds the `CartDaoImpl` built by `cartItemDao()`.
     */
    private volatile CartItemDao _cartItemDao;

    /**
     * Cached `AncillaryOfferDaoImpl`, filled on the first call to `ancillaryOfferDao()`.
     */
    private volatile AncillaryOfferDao _ancillaryOfferDao;

    /**
     * Typed as `MslEnteredPassengerDao` but holds an instance of the class named `PassengerDao`,
     * built by `mslEnteredPassengerDao()`.
     */
    private volatile MslEnteredPassengerDao _mslEnteredPassengerDao;

    /**
     * Wraps the schema delegate below in a `RoomOpenHelper` callback and asks the configured
     * factory for a `SupportSQLiteOpenHelper` bound to that callback. Nothing is opened here. The
     * delegate's methods run only when Room first asks the returned helper for a database, and the
     * create, migrate or open path is chosen by the file's stored version and content.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate is built with schema version 22. `RoomOpenHelper` compares it with the
        // file's `user_version`: a new file gets `createAllTables` then `onCreate`, and an older
        // file gets migrations. If the builder allows destructive fallback and no migration path
        // exists, it gets `dropAllTables` followed by `createAllTables` instead. Raising the
        // schema without changing this number leaves existing installs with the old tables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
            // Builds the full schema for a new or just-dropped file. Tables are created in
            // dependency order: `reservation` before `flight` and `passenger`, those before their
            // four children, then `sale` before `sale_travel_period`. Each statement uses IF NOT
            // EXISTS, so a leftover table with an older column set survives here unchanged and is
            // only caught later by `onValidateSchema`.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // Statements on a native SQLiteDatabase are routed through the New Relic instrumentation.
                boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                // The instance check is computed once and reused for every statement in this
                // method. The false branch runs SQL through the support interface, and the true
                // branch casts through Object so the framework handle can be passed to the
                // instrumentation wrapper. The two branches of each pair carry identical SQL;
                // editing only one string would make the resulting schema depend on which handle
                // type the factory supplies.
                if (!_isSQLiteDatabase) {
                    // `reservation` is the root of the booking data, keyed by the text
                    // `record_locator`. Eight tables point back to this key with ON DELETE
                    // CASCADE, so deleting one reservation row removes that booking's dependent
                    // rows, provided foreign keys are enabled as `onOpen` does. `group` is
                    // back-quoted because GROUP is an SQL keyword.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `reservation` (`record_locator` TEXT NOT NULL, `date_created` TEXT NOT NULL, `source` INTEGER NOT NULL, `type` TEXT, `group` INTEGER NOT NULL, PRIMARY KEY(`record_locator`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `reservation` (`record_locator` TEXT NOT NULL, `date_created` TEXT NOT NULL, `source` INTEGER NOT NULL, `type` TEXT, `group` INTEGER NOT NULL, PRIMARY KEY(`record_locator`))");
                }
                if (!_isSQLiteDatabase) {
                    // A unique index on the key column. It must stay in step with the `Index`
                    // entry named `index_reservation_record_locator` in `onValidateSchema`, where
                    // it is expected with unique = true and ascending order.
                    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reservation_record_locator` ON `reservation` (`record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_reservation_record_locator` ON `reservation` (`record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // `flight` rows are keyed by the pair (`flight_id`, `record_locator`), so the
                    // same `flight_id` text may appear under several reservations. `id` is NOT
                    // NULL but outside the key, so two rows differing only in `id` still collide.
                    // Only the key columns and `id` are NOT NULL, and the other 38 columns accept
                    // nulls.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `flight` (`id` INTEGER NOT NULL, `flight_id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `journey_id` TEXT, `journeyRoute` TEXT, `is_international` INTEGER, `operated_by` TEXT, `marketing_flight_number` TEXT, `operating_flight_number` TEXT, `fare_class` TEXT, `action_code` TEXT, `flight_mileage` INTEGER, `departure_date` TEXT, `departure_timezone` TEXT, `departure_terminal` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_timezone` TEXT, `arrival_terminal` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `marketing_carrier_code` TEXT, `marketing_carrier_name` TEXT, `operating_carrier_code` TEXT, `operating_carrier_name` TEXT, `equipment_code` TEXT, `equipment_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `checkin_online_open` INTEGER, `checkin_online_close` INTEGER, `checkin_counter_open` INTEGER, `checkin_counter_close` INTEGER, `hidden_stop_arrivalDateTime` TEXT, `hidden_stop_departureDateTime` TEXT, `hidden_stop_port_code` TEXT, `hidden_stop_port_name` TEXT, PRIMARY KEY(`flight_id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `flight` (`id` INTEGER NOT NULL, `flight_id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `journey_id` TEXT, `journeyRoute` TEXT, `is_international` INTEGER, `operated_by` TEXT, `marketing_flight_number` TEXT, `operating_flight_number` TEXT, `fare_class` TEXT, `action_code` TEXT, `flight_mileage` INTEGER, `departure_date` TEXT, `departure_timezone` TEXT, `departure_terminal` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_timezone` TEXT, `arrival_terminal` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `marketing_carrier_code` TEXT, `marketing_carrier_name` TEXT, `operating_carrier_code` TEXT, `operating_carrier_name` TEXT, `equipment_code` TEXT, `equipment_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `checkin_online_open` INTEGER, `checkin_online_close` INTEGER, `checkin_counter_open` INTEGER, `checkin_counter_close` INTEGER, `hidden_stop_arrivalDateTime` TEXT, `hidden_stop_departureDateTime` TEXT, `hidden_stop_port_code` TEXT, `hidden_stop_port_name` TEXT, PRIMARY KEY(`flight_id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Indexes the foreign-key column so a cascade from `reservation`, or a lookup
                    // of all flights for one booking, can find child rows without scanning the
                    // whole table.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_record_locator` ON `flight` (`record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_flight_record_locator` ON `flight` (`record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // Covers the same columns in the same order as the primary key. It is still
                    // created because `onValidateSchema` expects an index with this exact name and
                    // column list.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_flight_id_record_locator` ON `flight` (`flight_id`, `record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_flight_flight_id_record_locator` ON `flight` (`flight_id`, `record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // `passenger` is keyed by (`id`, `record_locator`), so a passenger id only has
                    // to be unique within one reservation. `boarding_pass`, `inclusion`,
                    // `special_service_request`, `cart` and `ancillary_offer` reference it by
                    // mapping their (`record_locator`, `passenger_id`) onto (`record_locator`,
                    // `id`). Deleting a passenger row therefore cascades into those five tables.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `passenger` (`id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `title` TEXT, `given_name` TEXT, `initial` TEXT, `surname` TEXT, `name_remark` TEXT, `age` INTEGER, `date_of_birth` TEXT, `contact_email` TEXT, `contact_phone_number` TEXT, `contact_phone_country_code` TEXT, `contact_phone_use` TEXT, `res_type` TEXT, `infantAssociationId` TEXT, `adultAssociationId` TEXT, `p_id` TEXT, `bagtracking_preference` INTEGER, `ignore_bagtracking` INTEGER, `program_id` TEXT, `membership_id` TEXT, `tier` TEXT, PRIMARY KEY(`id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `passenger` (`id` TEXT NOT NULL, `record_locator` TEXT NOT NULL, `type` TEXT, `title` TEXT, `given_name` TEXT, `initial` TEXT, `surname` TEXT, `name_remark` TEXT, `age` INTEGER, `date_of_birth` TEXT, `contact_email` TEXT, `contact_phone_number` TEXT, `contact_phone_country_code` TEXT, `contact_phone_use` TEXT, `res_type` TEXT, `infantAssociationId` TEXT, `adultAssociationId` TEXT, `p_id` TEXT, `bagtracking_preference` INTEGER, `ignore_bagtracking` INTEGER, `program_id` TEXT, `membership_id` TEXT, `tier` TEXT, PRIMARY KEY(`id`, `record_locator`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Foreign-key index for the cascade from `reservation` and for per-booking
                    // passenger lookups.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_record_locator` ON `passenger` (`record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_passenger_record_locator` ON `passenger` (`record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // Same columns and order as the passenger primary key; created under this name
                    // because validation lists it.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_id_record_locator` ON `passenger` (`id`, `record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_passenger_id_record_locator` ON `passenger` (`id`, `record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // Each `boarding_pass` row belongs to one passenger on one flight of one
                    // booking, and the three-part key allows exactly one row per combination. Its
                    // three foreign keys all cascade on delete, so removing the reservation, the
                    // passenger or the flight removes the pass. Only the three key columns are NOT
                    // NULL among the 45 columns.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `flight_status` TEXT, `gate` TEXT, `arrival_gate` TEXT, `boarding_time` TEXT, `carrier_code` TEXT, `flight_number` TEXT, `booking_class` TEXT, `check_in_status` TEXT, `fare_basis_code` TEXT, `seat` TEXT, `web_link` TEXT, `global_passenger_id` TEXT, `name_association_id` TEXT, `check_in_sequence_id` INTEGER, `departure_status` TEXT, `arrival_status` TEXT, `display_status` TEXT, `status_note` TEXT, `departure_date` TEXT, `departure_estimated_date` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_estimated_date` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `passenger_title` TEXT, `passenger_given_name` TEXT, `passenger_surname` TEXT, `passenger_date_of_birth` TEXT, `infant_title` TEXT, `infant_given_name` TEXT, `infant_surname` TEXT, `infant_date_of_birth` TEXT, `barcode_format_code` TEXT, `barcode_ticket_type` TEXT, `barcode_passenger_name` TEXT, `barcode_data` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `boarding_pass` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `flight_status` TEXT, `gate` TEXT, `arrival_gate` TEXT, `boarding_time` TEXT, `carrier_code` TEXT, `flight_number` TEXT, `booking_class` TEXT, `check_in_status` TEXT, `fare_basis_code` TEXT, `seat` TEXT, `web_link` TEXT, `global_passenger_id` TEXT, `name_association_id` TEXT, `check_in_sequence_id` INTEGER, `departure_status` TEXT, `arrival_status` TEXT, `display_status` TEXT, `status_note` TEXT, `departure_date` TEXT, `departure_estimated_date` TEXT, `departure_port_code` TEXT, `departure_port_name` TEXT, `arrival_date` TEXT, `arrival_estimated_date` TEXT, `arrival_port_code` TEXT, `arrival_port_name` TEXT, `fare_brand_code` TEXT, `fare_brand_name` TEXT, `cabin_code` TEXT, `cabin_name` TEXT, `passenger_title` TEXT, `passenger_given_name` TEXT, `passenger_surname` TEXT, `passenger_date_of_birth` TEXT, `infant_title` TEXT, `infant_given_name` TEXT, `infant_surname` TEXT, `infant_date_of_birth` TEXT, `barcode_format_code` TEXT, `barcode_ticket_type` TEXT, `barcode_passenger_name` TEXT, `barcode_data` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Serves the (`record_locator`, `passenger_id`) foreign key to `passenger`,
                    // for example finding every pass of one traveller in a booking.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_passenger_id` ON `boarding_pass` (`record_locator`, `passenger_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_passenger_id` ON `boarding_pass` (`record_locator`, `passenger_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Serves the (`record_locator`, `flight_id`) foreign key to `flight`, so a
                    // cascade from a deleted flight finds its passes by index.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_flight_id` ON `boarding_pass` (`record_locator`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_flight_id` ON `boarding_pass` (`record_locator`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Matches the primary key column for column; validation expects it by this
                    // name.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_passenger_id_flight_id` ON `boarding_pass` (`record_locator`, `passenger_id`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_boarding_pass_record_locator_passenger_id_flight_id` ON `boarding_pass` (`record_locator`, `passenger_id`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // `inclusion` has the same three-part key and the same three cascading foreign
                    // keys as `boarding_pass`. Its integer `id` is NOT NULL but not part of the
                    // key, so inserting a second row for the same booking, passenger and flight
                    // conflicts whatever `id` it carries. The baggage counts and weights are
                    // nullable integers, with the units in separate text columns.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `inclusion` (`id` INTEGER NOT NULL, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `seat` TEXT, `seat_selection` INTEGER, `seat_selection_reason` TEXT, `seat_class` TEXT, `included_baggage_pieces` INTEGER, `included_baggage_weight_value` INTEGER, `included_baggage_weight_unit` TEXT, `included_baggage_total_weight_value` INTEGER, `extra_baggage_pieces` INTEGER, `extra_baggage_weight_value` INTEGER, `extra_baggage_weight_unit` TEXT, `extra_baggage_total_weight_value` INTEGER, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `inclusion` (`id` INTEGER NOT NULL, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `seat` TEXT, `seat_selection` INTEGER, `seat_selection_reason` TEXT, `seat_class` TEXT, `included_baggage_pieces` INTEGER, `included_baggage_weight_value` INTEGER, `included_baggage_weight_unit` TEXT, `included_baggage_total_weight_value` INTEGER, `extra_baggage_pieces` INTEGER, `extra_baggage_weight_value` INTEGER, `extra_baggage_weight_unit` TEXT, `extra_baggage_total_weight_value` INTEGER, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `passenger` on (`record_locator`,
                    // `passenger_id`).
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_passenger_id` ON `inclusion` (`record_locator`, `passenger_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_passenger_id` ON `inclusion` (`record_locator`, `passenger_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `flight` on (`record_locator`, `flight_id`).
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_flight_id` ON `inclusion` (`record_locator`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_flight_id` ON `inclusion` (`record_locator`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Same column list as the primary key; required by name in `onValidateSchema`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_passenger_id_flight_id` ON `inclusion` (`record_locator`, `passenger_id`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_inclusion_record_locator_passenger_id_flight_id` ON `inclusion` (`record_locator`, `passenger_id`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // `sale` stands apart from the booking tables: it has no `record_locator` and
                    // no foreign keys, so reservation deletes never reach it. Its single-column
                    // INTEGER primary key makes `sale_id` an alias for SQLite's rowid.
                    // `sale_start`, `sale_end` and several descriptive text columns are NOT NULL,
                    // so an insert missing any of them fails.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `sale` (`sale_id` INTEGER NOT NULL, `baggage` INTEGER, `beverage` INTEGER, `displayed_discount` INTEGER, `entertain` INTEGER, `food` INTEGER, `refreshment` INTEGER, `seat` INTEGER, `cabin` TEXT NOT NULL, `category` TEXT, `connection` TEXT, `connection_display` TEXT, `destination` TEXT NOT NULL, `destination_display` TEXT NOT NULL, `direction` TEXT NOT NULL, `origin` TEXT NOT NULL, `origin_display` TEXT NOT NULL, `price_sort` INTEGER, `promo_code` TEXT, `title` TEXT, `type` TEXT NOT NULL, `sale_start` INTEGER NOT NULL, `sale_end` INTEGER NOT NULL, `sale_title` TEXT NOT NULL, `happy_hour` INTEGER NOT NULL, `pos_region` TEXT NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`sale_id`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `sale` (`sale_id` INTEGER NOT NULL, `baggage` INTEGER, `beverage` INTEGER, `displayed_discount` INTEGER, `entertain` INTEGER, `food` INTEGER, `refreshment` INTEGER, `seat` INTEGER, `cabin` TEXT NOT NULL, `category` TEXT, `connection` TEXT, `connection_display` TEXT, `destination` TEXT NOT NULL, `destination_display` TEXT NOT NULL, `direction` TEXT NOT NULL, `origin` TEXT NOT NULL, `origin_display` TEXT NOT NULL, `price_sort` INTEGER, `promo_code` TEXT, `title` TEXT, `type` TEXT NOT NULL, `sale_start` INTEGER NOT NULL, `sale_end` INTEGER NOT NULL, `sale_title` TEXT NOT NULL, `happy_hour` INTEGER NOT NULL, `pos_region` TEXT NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`sale_id`))");
                }
                if (!_isSQLiteDatabase) {
                    // Unique index on `sale_id`, expected by validation with unique = true.
                    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_sale_id` ON `sale` (`sale_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_sale_id` ON `sale` (`sale_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // A sale can own several travel periods, one per distinct (`start_date`,
                    // `end_date`) pair, and a second row with the same sale and dates collides on
                    // the key. Dates and `from_price` are stored as NOT NULL integers. Deleting
                    // the parent `sale` row cascades here.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `sale_travel_period` (`sale_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `from_price` INTEGER NOT NULL, `fare_brand` TEXT, PRIMARY KEY(`sale_id`, `start_date`, `end_date`), FOREIGN KEY(`sale_id`) REFERENCES `sale`(`sale_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `sale_travel_period` (`sale_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `from_price` INTEGER NOT NULL, `fare_brand` TEXT, PRIMARY KEY(`sale_id`, `start_date`, `end_date`), FOREIGN KEY(`sale_id`) REFERENCES `sale`(`sale_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Index on the foreign-key column, used by the cascade from `sale` and by
                    // per-sale lookups.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_travel_period_sale_id` ON `sale_travel_period` (`sale_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_sale_travel_period_sale_id` ON `sale_travel_period` (`sale_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Single-column index on `start_date`, listed separately in validation
                    // alongside the composite one below.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_travel_period_start_date` ON `sale_travel_period` (`start_date`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_sale_travel_period_start_date` ON `sale_travel_period` (`start_date`)");
                }
                if (!_isSQLiteDatabase) {
                    // Single-column index on `end_date`; it serves lookups on the end date alone,
                    // which the (`start_date`, `end_date`) index cannot lead with.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_travel_period_end_date` ON `sale_travel_period` (`end_date`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_sale_travel_period_end_date` ON `sale_travel_period` (`end_date`)");
                }
                if (!_isSQLiteDatabase) {
                    // Composite date index; its leading column also serves conditions on
                    // `start_date` alone, but validation still requires each of the four indexes
                    // by name.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_travel_period_start_date_end_date` ON `sale_travel_period` (`start_date`, `end_date`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_sale_travel_period_start_date_end_date` ON `sale_travel_period` (`start_date`, `end_date`)");
                }
                if (!_isSQLiteDatabase) {
                    // `special_service_request` is keyed by (`record_locator`, `passenger_id`,
                    // `id`), so request ids only need to be unique per passenger within a booking.
                    // `flight_id` is nullable. SQLite skips a composite foreign-key check when any
                    // child column is NULL, so a request with no flight is accepted and is
                    // untouched by flight deletes.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `special_service_request` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `full_text` TEXT, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `special_service_request` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `full_text` TEXT, `record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `flight_id` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `id`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `passenger`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_passenger_id` ON `special_service_request` (`record_locator`, `passenger_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_passenger_id` ON `special_service_request` (`record_locator`, `passenger_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `flight`; rows with a null `flight_id` are
                    // still stored in it.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_flight_id` ON `special_service_request` (`record_locator`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_flight_id` ON `special_service_request` (`record_locator`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Three-column index over booking, passenger and flight; unlike in the tables
                    // above, this does not match the primary key, which ends with `id`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_passenger_id_flight_id` ON `special_service_request` (`record_locator`, `passenger_id`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_special_service_request_record_locator_passenger_id_flight_id` ON `special_service_request` (`record_locator`, `passenger_id`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // `cart` is keyed by five columns: booking, passenger, flight and the two
                    // `rfic` codes. Each passenger and flight of a booking can therefore hold one
                    // row per code pair. Prices are nullable REAL values, each with its own
                    // currency text column. All three foreign keys cascade, so cart rows vanish
                    // with their reservation, passenger or flight.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`record_locator` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `refund_indicator` INTEGER, `misc` TEXT, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `cart` (`record_locator` TEXT NOT NULL, `flight_id` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `refund_indicator` INTEGER, `misc` TEXT, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `flight_id`) REFERENCES `flight`(`record_locator`, `flight_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Single-column foreign-key index toward `reservation`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_record_locator` ON `cart` (`record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_cart_record_locator` ON `cart` (`record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `passenger`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id` ON `cart` (`record_locator`, `passenger_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id` ON `cart` (`record_locator`, `passenger_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Index for the foreign key to `flight`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_record_locator_flight_id` ON `cart` (`record_locator`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_cart_record_locator_flight_id` ON `cart` (`record_locator`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Booking, passenger and flight prefix of the key, for lookups that leave out
                    // the `rfic` codes.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id_flight_id` ON `cart` (`record_locator`, `passenger_id`, `flight_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id_flight_id` ON `cart` (`record_locator`, `passenger_id`, `flight_id`)");
                }
                if (!_isSQLiteDatabase) {
                    // Same five columns in the same order as the primary key; created because
                    // validation lists it by name.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code` ON `cart` (`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code` ON `cart` (`record_locator`, `passenger_id`, `flight_id`, `rfic_code`, `rfic_sub_code`)");
                }
                if (!_isSQLiteDatabase) {
                    // `ancillary_offer` identifies a segment by `board_point` and `off_point`
                    // rather than `flight_id`, so it has no foreign key to `flight`. Deleting a
                    // flight row leaves offers in place; only reservation or passenger deletes
                    // cascade here. The key spans six columns, ending with the two `rfic` codes.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `ancillary_offer` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `board_point` TEXT NOT NULL, `off_point` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `vendor` TEXT, `group_code` TEXT, `segment_indicator` TEXT, `refund_indicator` INTEGER, `owning_carrier_code` TEXT, `owning_carrier_name` TEXT, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ancillary_offer` (`record_locator` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `type` TEXT NOT NULL, `board_point` TEXT NOT NULL, `off_point` TEXT NOT NULL, `rfic_code` TEXT NOT NULL, `rfic_sub_code` TEXT NOT NULL, `commercial_name` TEXT NOT NULL, `vendor` TEXT, `group_code` TEXT, `segment_indicator` TEXT, `refund_indicator` INTEGER, `owning_carrier_code` TEXT, `owning_carrier_name` TEXT, `base_price_value` REAL, `base_price_currency` TEXT, `total_taxes_value` REAL, `total_taxes_currency` TEXT, `total_price_value` REAL, `total_price_currency` TEXT, PRIMARY KEY(`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`), FOREIGN KEY(`record_locator`) REFERENCES `reservation`(`record_locator`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`record_locator`, `passenger_id`) REFERENCES `passenger`(`record_locator`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!_isSQLiteDatabase) {
                    // Foreign-key index toward `reservation`.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ancillary_offer_record_locator` ON `ancillary_offer` (`record_locator`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_ancillary_offer_record_locator` ON `ancillary_offer` (`record_locator`)");
                }
                if (!_isSQLiteDatabase) {
                    // Same six columns in the same order as the primary key; validation requires
                    // it under this name.
                    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code` ON `ancillary_offer` (`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code` ON `ancillary_offer` (`record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code`, `rfic_sub_code`)");
                }
                if (!_isSQLiteDatabase) {
                    // `msl_entered_passenger` has no `record_locator` and no foreign keys, so
                    // neither reservation nor flight deletes affect it. Only `clearAllTables` or a
                    // drop removes its rows. The key (`flight_id`, `passenger_id`) allows one
                    // `seat_number` per passenger per flight.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `msl_entered_passenger` (`flight_id` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `seat_number` TEXT NOT NULL, PRIMARY KEY(`flight_id`, `passenger_id`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `msl_entered_passenger` (`flight_id` TEXT NOT NULL, `passenger_id` TEXT NOT NULL, `seat_number` TEXT NOT NULL, PRIMARY KEY(`flight_id`, `passenger_id`))");
                }
                if (!_isSQLiteDatabase) {
                    // Room's own bookkeeping table holding the schema identity hash. It is not
                    // dropped by `dropAllTables`, cleared by `clearAllTables`, or tracked for
                    // invalidation.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!_isSQLiteDatabase) {
                    // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running this
                    // again after a destructive rebuild overwrites the stored hash instead of
                    // failing on a duplicate key. The literal must equal the first hash passed to
                    // `RoomOpenHelper` below, otherwise the identity check on open rejects the
                    // file.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2138ba1ccd55dc91ac14c57fbc8d538b')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2138ba1ccd55dc91ac14c57fbc8d538b')");
                }
            }

            // Called by `RoomOpenHelper` for a destructive migration, before `createAllTables`
            // rebuilds the schema. It drops the eleven entity tables, and their indexes go with
            // them in SQLite. `room_master_table` is kept because `createAllTables` overwrites its
            // row. IF EXISTS lets the drop succeed on an older file that lacks some of these
            // tables.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `reservation`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `reservation`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `flight`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `flight`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `passenger`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `passenger`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `boarding_pass`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `boarding_pass`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `inclusion`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `inclusion`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `sale`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `sale`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `sale_travel_period`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `sale_travel_period`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `special_service_request`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `special_service_request`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `cart`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `cart`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `ancillary_offer`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ancillary_offer`");
                }
                if (!_isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `msl_entered_passenger`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `msl_entered_passenger`");
                }
                // Registered callbacks are notified only after every table is gone, in
                // registration order. `mCallbacks` is null when the builder received no callbacks,
                // hence the guard. The size is read once before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after `createAllTables` on a new file. This method only forwards the event to
            // each registered callback in order, and does nothing when none were registered.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration. The order matters: `mDatabase` is
            // set first so the handle is known to the database object. Foreign keys are enabled
            // next, before any DAO work, because SQLite leaves enforcement off per connection by
            // default; without this, no ON DELETE CASCADE in the schema fires and orphan rows are
            // accepted. The invalidation tracker is initialised after that, and the callbacks run
            // last.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                mDatabase = _db;
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("PRAGMA foreign_keys = ON");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
                }
                // Prepares change tracking for the tables named in `createInvalidationTracker`. It
                // comes before the callbacks so that any writes they make are seen by observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes FTS sync triggers before migrations run. The empty shadow-table map in
            // `createInvalidationTracker` shows the current schema declares no FTS tables.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is restored after migrations, since `onPreMigrate` removed nothing this
            // schema defines.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
            }

            // After migrations, checks the live schema table by table by building the expected
            // `TableInfo` and comparing it with `TableInfo.read`, which reads columns, foreign
            // keys and indexes from SQLite. The first mismatch returns an invalid result carrying
            // the expected and found descriptions. Tables after that one are not checked, and
            // `RoomOpenHelper` throws on an invalid result, so the app cannot open a drifted
            // schema. Every change to `createAllTables` needs the matching change here.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
                // The map capacity equals the column count, here 5. Each `Column` gives the name,
                // declared type, NOT NULL flag, primary-key position, default value and origin.
                // Position 0 means outside the key, and otherwise it is the 1-based place in the
                // PRIMARY KEY clause, so `record_locator` at 1 is the sole key column.
                final HashMap<String, TableInfo.Column> _columnsReservation = new HashMap<String, TableInfo.Column>(5);
                _columnsReservation.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReservation.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReservation.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReservation.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // `group` is expected NOT NULL, matching `INTEGER NOT NULL` in the CREATE
                // statement. Only `type` is nullable in this table.
                _columnsReservation.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Capacity 0: `reservation` references nothing, so the live table must report no
                // foreign keys either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysReservation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReservation = new HashSet<TableInfo.Index>(1);
                // An `Index` gives the name, the unique flag, the columns and their sort orders.
                // This one must be unique, over `record_locator`, ascending.
                _indicesReservation.add(new TableInfo.Index("index_reservation_record_locator", true, Arrays.asList("record_locator"), Arrays.asList("ASC")));
                final TableInfo _infoReservation = new TableInfo("reservation", _columnsReservation, _foreignKeysReservation, _indicesReservation);
                // Reads the table as it exists in the file. The equality below compares this with
                // the expected columns, foreign keys and indexes together, so a difference in any
                // of the three fails the check.
                final TableInfo _existingReservation = TableInfo.read(_db, "reservation");
                if (!_infoReservation.equals(_existingReservation)) {
                    // The message names the table and the entity class and prints both
                    // descriptions. Returning here stops validation, so only the first drifted
                    // table is reported.
                    return new RoomOpenHelper.ValidationResult(false, "reservation(com.telmebex.vaapp.domain.database.entities.Reservation).\n"
                            + " Expected:\n" + _infoReservation + "\n"
                            + " Found:\n" + _existingReservation);
                }
                // `flight` expects 41 columns. `flight_id` has key position 1 and `record_locator`
                // position 2, mirroring PRIMARY KEY(`flight_id`, `record_locator`). `id` is NOT
                // NULL at position 0 because it is outside the key.
                final HashMap<String, TableInfo.Column> _columnsFlight = new HashMap<String, TableInfo.Column>(41);
                _columnsFlight.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("journey_id", new TableInfo.Column("journey_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("journeyRoute", new TableInfo.Column("journeyRoute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("is_international", new TableInfo.Column("is_international", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("operated_by", new TableInfo.Column("operated_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("marketing_flight_number", new TableInfo.Column("marketing_flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("operating_flight_number", new TableInfo.Column("operating_flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("fare_class", new TableInfo.Column("fare_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("action_code", new TableInfo.Column("action_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("flight_mileage", new TableInfo.Column("flight_mileage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("departure_timezone", new TableInfo.Column("departure_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("departure_port_code", new TableInfo.Column("departure_port_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("departure_port_name", new TableInfo.Column("departure_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("arrival_timezone", new TableInfo.Column("arrival_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("arrival_port_code", new TableInfo.Column("arrival_port_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("arrival_port_name", new TableInfo.Column("arrival_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("marketing_carrier_code", new TableInfo.Column("marketing_carrier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("marketing_carrier_name", new TableInfo.Column("marketing_carrier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("operating_carrier_code", new TableInfo.Column("operating_carrier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("operating_carrier_name", new TableInfo.Column("operating_carrier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("equipment_code", new TableInfo.Column("equipment_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("equipment_name", new TableInfo.Column("equipment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("cabin_code", new TableInfo.Column("cabin_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("cabin_name", new TableInfo.Column("cabin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("fare_brand_code", new TableInfo.Column("fare_brand_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("fare_brand_name", new TableInfo.Column("fare_brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("checkin_online_open", new TableInfo.Column("checkin_online_open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("checkin_online_close", new TableInfo.Column("checkin_online_close", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("checkin_counter_open", new TableInfo.Column("checkin_counter_open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("checkin_counter_close", new TableInfo.Column("checkin_counter_close", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("hidden_stop_arrivalDateTime", new TableInfo.Column("hidden_stop_arrivalDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("hidden_stop_departureDateTime", new TableInfo.Column("hidden_stop_departureDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("hidden_stop_port_code", new TableInfo.Column("hidden_stop_port_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFlight.put("hidden_stop_port_name", new TableInfo.Column("hidden_stop_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFlight = new HashSet<TableInfo.ForeignKey>(1);
                // A `ForeignKey` gives the referenced table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns. This one maps
                // `flight.record_locator` to `reservation.record_locator` with CASCADE on delete
                // and NO ACTION on update, as in the CREATE statement.
                _foreignKeysFlight.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                // Two indexes are expected: the foreign-key index and the key-shaped composite.
                final HashSet<TableInfo.Index> _indicesFlight = new HashSet<TableInfo.Index>(2);
                _indicesFlight.add(new TableInfo.Index("index_flight_record_locator", false, Arrays.asList("record_locator"), Arrays.asList("ASC")));
                // The column list order is part of the comparison: (`flight_id`, `record_locator`)
                // here matches the CREATE INDEX order, and the reversed order would fail.
                _indicesFlight.add(new TableInfo.Index("index_flight_flight_id_record_locator", false, Arrays.asList("flight_id", "record_locator"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoFlight = new TableInfo("flight", _columnsFlight, _foreignKeysFlight, _indicesFlight);
                final TableInfo _existingFlight = TableInfo.read(_db, "flight");
                if (!_infoFlight.equals(_existingFlight)) {
                    return new RoomOpenHelper.ValidationResult(false, "flight(com.telmebex.vaapp.domain.database.entities.Flight).\n"
                            + " Expected:\n" + _infoFlight + "\n"
                            + " Found:\n" + _existingFlight);
                }
                // `passenger` expects 23 columns. `id` has key position 1 and `record_locator`
                // position 2, following PRIMARY KEY(`id`, `record_locator`). All other columns are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsPassenger = new HashMap<String, TableInfo.Column>(23);
                _columnsPassenger.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("given_name", new TableInfo.Column("given_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("initial", new TableInfo.Column("initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("name_remark", new TableInfo.Column("name_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("contact_email", new TableInfo.Column("contact_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("contact_phone_number", new TableInfo.Column("contact_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("contact_phone_country_code", new TableInfo.Column("contact_phone_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("contact_phone_use", new TableInfo.Column("contact_phone_use", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("res_type", new TableInfo.Column("res_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("infantAssociationId", new TableInfo.Column("infantAssociationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("adultAssociationId", new TableInfo.Column("adultAssociationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("p_id", new TableInfo.Column("p_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("bagtracking_preference", new TableInfo.Column("bagtracking_preference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("ignore_bagtracking", new TableInfo.Column("ignore_bagtracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("membership_id", new TableInfo.Column("membership_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPassenger.put("tier", new TableInfo.Column("tier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPassenger = new HashSet<TableInfo.ForeignKey>(1);
                // The single foreign key from `passenger` goes to `reservation`; it is the link
                // through which a booking delete reaches passengers and then, by further cascades,
                // their boarding passes, inclusions, requests, cart rows and offers.
                _foreignKeysPassenger.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                final HashSet<TableInfo.Index> _indicesPassenger = new HashSet<TableInfo.Index>(2);
                // The two expected passenger indexes mirror the CREATE INDEX statements, both
                // non-unique.
                _indicesPassenger.add(new TableInfo.Index("index_passenger_record_locator", false, Arrays.asList("record_locator"), Arrays.asList("ASC")));
                _indicesPassenger.add(new TableInfo.Index("index_passenger_id_record_locator", false, Arrays.asList("id", "record_locator"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoPassenger = new TableInfo("passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
                final TableInfo _existingPassenger = TableInfo.read(_db, "passenger");
                if (!_infoPassenger.equals(_existingPassenger)) {
                    return new RoomOpenHelper.ValidationResult(false, "passenger(com.telmebex.vaapp.domain.database.entities.Passenger).\n"
                            + " Expected:\n" + _infoPassenger + "\n"
                            + " Found:\n" + _existingPassenger);
                }
                // `boarding_pass` expects 45 columns, of which only the three key columns are NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsBoardingPass = new HashMap<String, TableInfo.Column>(45);
                // Key positions 1, 2 and 3 for `record_locator`, `passenger_id` and `flight_id`
                // follow the PRIMARY KEY clause.
                _columnsBoardingPass.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("flight_status", new TableInfo.Column("flight_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_gate", new TableInfo.Column("arrival_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("boarding_time", new TableInfo.Column("boarding_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("carrier_code", new TableInfo.Column("carrier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("booking_class", new TableInfo.Column("booking_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("check_in_status", new TableInfo.Column("check_in_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("fare_basis_code", new TableInfo.Column("fare_basis_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("seat", new TableInfo.Column("seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("web_link", new TableInfo.Column("web_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("global_passenger_id", new TableInfo.Column("global_passenger_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("name_association_id", new TableInfo.Column("name_association_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("check_in_sequence_id", new TableInfo.Column("check_in_sequence_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("departure_status", new TableInfo.Column("departure_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_status", new TableInfo.Column("arrival_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("display_status", new TableInfo.Column("display_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("status_note", new TableInfo.Column("status_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("departure_estimated_date", new TableInfo.Column("departure_estimated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("departure_port_code", new TableInfo.Column("departure_port_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("departure_port_name", new TableInfo.Column("departure_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_estimated_date", new TableInfo.Column("arrival_estimated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_port_code", new TableInfo.Column("arrival_port_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("arrival_port_name", new TableInfo.Column("arrival_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("fare_brand_code", new TableInfo.Column("fare_brand_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("fare_brand_name", new TableInfo.Column("fare_brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("cabin_code", new TableInfo.Column("cabin_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("cabin_name", new TableInfo.Column("cabin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("passenger_title", new TableInfo.Column("passenger_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("passenger_given_name", new TableInfo.Column("passenger_given_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("passenger_surname", new TableInfo.Column("passenger_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("passenger_date_of_birth", new TableInfo.Column("passenger_date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("infant_title", new TableInfo.Column("infant_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("infant_given_name", new TableInfo.Column("infant_given_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("infant_surname", new TableInfo.Column("infant_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("infant_date_of_birth", new TableInfo.Column("infant_date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("barcode_format_code", new TableInfo.Column("barcode_format_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("barcode_ticket_type", new TableInfo.Column("barcode_ticket_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("barcode_passenger_name", new TableInfo.Column("barcode_passenger_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBoardingPass.put("barcode_data", new TableInfo.Column("barcode_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Three foreign keys are expected. The passenger one maps child (`record_locator`,
                // `passenger_id`) to parent (`record_locator`, `id`), and the flight one maps
                // (`record_locator`, `flight_id`) to the same-named parent columns. All three
                // cascade on delete.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPass = new HashSet<TableInfo.ForeignKey>(3);
                _foreignKeysBoardingPass.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                _foreignKeysBoardingPass.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "passenger_id"), Arrays.asList("record_locator", "id")));
                _foreignKeysBoardingPass.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "flight_id"), Arrays.asList("record_locator", "flight_id")));
                // Three non-unique indexes are expected, one per foreign-key pair plus the full
                // key.
                final HashSet<TableInfo.Index> _indicesBoardingPass = new HashSet<TableInfo.Index>(3);
                _indicesBoardingPass.add(new TableInfo.Index("index_boarding_pass_record_locator_passenger_id", false, Arrays.asList("record_locator", "passenger_id"), Arrays.asList("ASC", "ASC")));
                _indicesBoardingPass.add(new TableInfo.Index("index_boarding_pass_record_locator_flight_id", false, Arrays.asList("record_locator", "flight_id"), Arrays.asList("ASC", "ASC")));
                _indicesBoardingPass.add(new TableInfo.Index("index_boarding_pass_record_locator_passenger_id_flight_id", false, Arrays.asList("record_locator", "passenger_id", "flight_id"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoBoardingPass = new TableInfo("boarding_pass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass);
                final TableInfo _existingBoardingPass = TableInfo.read(_db, "boarding_pass");
                if (!_infoBoardingPass.equals(_existingBoardingPass)) {
                    return new RoomOpenHelper.ValidationResult(false, "boarding_pass(com.telmebex.vaapp.domain.database.entities.BoardingPass).\n"
                            + " Expected:\n" + _infoBoardingPass + "\n"
                            + " Found:\n" + _existingBoardingPass);
                }
                // `inclusion` expects 16 columns. `id` is NOT NULL but at key position 0,
                // confirming that the key is only booking, passenger and flight at positions 1 to
                // 3.
                final HashMap<String, TableInfo.Column> _columnsInclusion = new HashMap<String, TableInfo.Column>(16);
                _columnsInclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("seat", new TableInfo.Column("seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("seat_selection", new TableInfo.Column("seat_selection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("seat_selection_reason", new TableInfo.Column("seat_selection_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("seat_class", new TableInfo.Column("seat_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("included_baggage_pieces", new TableInfo.Column("included_baggage_pieces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("included_baggage_weight_value", new TableInfo.Column("included_baggage_weight_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("included_baggage_weight_unit", new TableInfo.Column("included_baggage_weight_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("included_baggage_total_weight_value", new TableInfo.Column("included_baggage_total_weight_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("extra_baggage_pieces", new TableInfo.Column("extra_baggage_pieces", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("extra_baggage_weight_value", new TableInfo.Column("extra_baggage_weight_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("extra_baggage_weight_unit", new TableInfo.Column("extra_baggage_weight_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInclusion.put("extra_baggage_total_weight_value", new TableInfo.Column("extra_baggage_total_weight_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The same three cascading foreign keys as `boarding_pass`.
                final HashSet<TableInfo.ForeignKey> _foreignKeysInclusion = new HashSet<TableInfo.ForeignKey>(3);
                _foreignKeysInclusion.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                _foreignKeysInclusion.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "passenger_id"), Arrays.asList("record_locator", "id")));
                _foreignKeysInclusion.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "flight_id"), Arrays.asList("record_locator", "flight_id")));
                // Index set mirrors the three CREATE INDEX statements for `inclusion`.
                final HashSet<TableInfo.Index> _indicesInclusion = new HashSet<TableInfo.Index>(3);
                _indicesInclusion.add(new TableInfo.Index("index_inclusion_record_locator_passenger_id", false, Arrays.asList("record_locator", "passenger_id"), Arrays.asList("ASC", "ASC")));
                _indicesInclusion.add(new TableInfo.Index("index_inclusion_record_locator_flight_id", false, Arrays.asList("record_locator", "flight_id"), Arrays.asList("ASC", "ASC")));
                _indicesInclusion.add(new TableInfo.Index("index_inclusion_record_locator_passenger_id_flight_id", false, Arrays.asList("record_locator", "passenger_id", "flight_id"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoInclusion = new TableInfo("inclusion", _columnsInclusion, _foreignKeysInclusion, _indicesInclusion);
                final TableInfo _existingInclusion = TableInfo.read(_db, "inclusion");
                if (!_infoInclusion.equals(_existingInclusion)) {
                    return new RoomOpenHelper.ValidationResult(false, "inclusion(com.telmebex.vaapp.domain.database.entities.Inclusion).\n"
                            + " Expected:\n" + _infoInclusion + "\n"
                            + " Found:\n" + _existingInclusion);
                }
                // `sale` expects 27 columns, with `sale_id` as the only key column at position 1.
                final HashMap<String, TableInfo.Column> _columnsSale = new HashMap<String, TableInfo.Column>(27);
                _columnsSale.put("sale_id", new TableInfo.Column("sale_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("baggage", new TableInfo.Column("baggage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("beverage", new TableInfo.Column("beverage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("displayed_discount", new TableInfo.Column("displayed_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("entertain", new TableInfo.Column("entertain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("food", new TableInfo.Column("food", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("refreshment", new TableInfo.Column("refreshment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("seat", new TableInfo.Column("seat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // `cabin` is NOT NULL, as are `destination`, `destination_display`, `direction`,
                // `origin`, `origin_display`, `type`, `sale_start`, `sale_end`, `sale_title`,
                // `happy_hour`, `pos_region` and `currency`. A difference in nullability between
                // this map and the live table fails validation.
                _columnsSale.put("cabin", new TableInfo.Column("cabin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("connection", new TableInfo.Column("connection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("connection_display", new TableInfo.Column("connection_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("destination_display", new TableInfo.Column("destination_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("origin_display", new TableInfo.Column("origin_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("price_sort", new TableInfo.Column("price_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("sale_start", new TableInfo.Column("sale_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("sale_end", new TableInfo.Column("sale_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("sale_title", new TableInfo.Column("sale_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("happy_hour", new TableInfo.Column("happy_hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("pos_region", new TableInfo.Column("pos_region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSale.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys: `sale` is a parent only.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSale = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSale = new HashSet<TableInfo.Index>(1);
                // The single expected index is unique, matching CREATE UNIQUE INDEX.
                _indicesSale.add(new TableInfo.Index("index_sale_sale_id", true, Arrays.asList("sale_id"), Arrays.asList("ASC")));
                final TableInfo _infoSale = new TableInfo("sale", _columnsSale, _foreignKeysSale, _indicesSale);
                final TableInfo _existingSale = TableInfo.read(_db, "sale");
                if (!_infoSale.equals(_existingSale)) {
                    return new RoomOpenHelper.ValidationResult(false, "sale(com.telmebex.vaapp.domain.database.entities.SaleItem).\n"
                            + " Expected:\n" + _infoSale + "\n"
                            + " Found:\n" + _existingSale);
                }
                // `sale_travel_period` expects 5 columns, with key positions 1, 2 and 3 for
                // `sale_id`, `start_date` and `end_date`. `fare_brand` is the only nullable
                // column.
                final HashMap<String, TableInfo.Column> _columnsSaleTravelPeriod = new HashMap<String, TableInfo.Column>(5);
                _columnsSaleTravelPeriod.put("sale_id", new TableInfo.Column("sale_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSaleTravelPeriod.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSaleTravelPeriod.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSaleTravelPeriod.put("from_price", new TableInfo.Column("from_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSaleTravelPeriod.put("fare_brand", new TableInfo.Column("fare_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSaleTravelPeriod = new HashSet<TableInfo.ForeignKey>(1);
                // Expected cascade from `sale` to its periods on delete.
                _foreignKeysSaleTravelPeriod.add(new TableInfo.ForeignKey("sale", "CASCADE", "NO ACTION", Arrays.asList("sale_id"), Arrays.asList("sale_id")));
                // Capacity 4 for the four date and sale indexes created in `createAllTables`.
                final HashSet<TableInfo.Index> _indicesSaleTravelPeriod = new HashSet<TableInfo.Index>(4);
                _indicesSaleTravelPeriod.add(new TableInfo.Index("index_sale_travel_period_sale_id", false, Arrays.asList("sale_id"), Arrays.asList("ASC")));
                _indicesSaleTravelPeriod.add(new TableInfo.Index("index_sale_travel_period_start_date", false, Arrays.asList("start_date"), Arrays.asList("ASC")));
                _indicesSaleTravelPeriod.add(new TableInfo.Index("index_sale_travel_period_end_date", false, Arrays.asList("end_date"), Arrays.asList("ASC")));
                _indicesSaleTravelPeriod.add(new TableInfo.Index("index_sale_travel_period_start_date_end_date", false, Arrays.asList("start_date", "end_date"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSaleTravelPeriod = new TableInfo("sale_travel_period", _columnsSaleTravelPeriod, _foreignKeysSaleTravelPeriod, _indicesSaleTravelPeriod);
                final TableInfo _existingSaleTravelPeriod = TableInfo.read(_db, "sale_travel_period");
                if (!_infoSaleTravelPeriod.equals(_existingSaleTravelPeriod)) {
                    return new RoomOpenHelper.ValidationResult(false, "sale_travel_period(com.telmebex.vaapp.domain.database.entities.TravelPeriod).\n"
                            + " Expected:\n" + _infoSaleTravelPeriod + "\n"
                            + " Found:\n" + _existingSaleTravelPeriod);
                }
                // `special_service_request` expects 6 columns. `id` is put first but has key
                // position 3, because position follows the PRIMARY KEY clause (`record_locator`,
                // `passenger_id`, `id`) and not the order of the map inserts; the map is keyed by
                // name.
                final HashMap<String, TableInfo.Column> _columnsSpecialServiceRequest = new HashMap<String, TableInfo.Column>(6);
                _columnsSpecialServiceRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialServiceRequest.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialServiceRequest.put("full_text", new TableInfo.Column("full_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialServiceRequest.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialServiceRequest.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // `flight_id` is expected nullable and outside the key, which lets a request exist
                // without a flight.
                _columnsSpecialServiceRequest.put("flight_id", new TableInfo.Column("flight_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // All three foreign keys are expected, including the flight one, even though its
                // child column may be null.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialServiceRequest = new HashSet<TableInfo.ForeignKey>(3);
                _foreignKeysSpecialServiceRequest.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                _foreignKeysSpecialServiceRequest.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "passenger_id"), Arrays.asList("record_locator", "id")));
                _foreignKeysSpecialServiceRequest.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "flight_id"), Arrays.asList("record_locator", "flight_id")));
                // The three expected indexes match the CREATE INDEX statements; none matches the
                // primary key.
                final HashSet<TableInfo.Index> _indicesSpecialServiceRequest = new HashSet<TableInfo.Index>(3);
                _indicesSpecialServiceRequest.add(new TableInfo.Index("index_special_service_request_record_locator_passenger_id", false, Arrays.asList("record_locator", "passenger_id"), Arrays.asList("ASC", "ASC")));
                _indicesSpecialServiceRequest.add(new TableInfo.Index("index_special_service_request_record_locator_flight_id", false, Arrays.asList("record_locator", "flight_id"), Arrays.asList("ASC", "ASC")));
                _indicesSpecialServiceRequest.add(new TableInfo.Index("index_special_service_request_record_locator_passenger_id_flight_id", false, Arrays.asList("record_locator", "passenger_id", "flight_id"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoSpecialServiceRequest = new TableInfo("special_service_request", _columnsSpecialServiceRequest, _foreignKeysSpecialServiceRequest, _indicesSpecialServiceRequest);
                final TableInfo _existingSpecialServiceRequest = TableInfo.read(_db, "special_service_request");
                if (!_infoSpecialServiceRequest.equals(_existingSpecialServiceRequest)) {
                    return new RoomOpenHelper.ValidationResult(false, "special_service_request(com.telmebex.vaapp.domain.database.entities.SpecialServiceRequest).\n"
                            + " Expected:\n" + _infoSpecialServiceRequest + "\n"
                            + " Found:\n" + _existingSpecialServiceRequest);
                }
                // `cart` expects 15 columns. `flight_id` gets key position 3 and `passenger_id`
                // position 2, although `flight_id` is declared first in the CREATE statement,
                // because positions follow PRIMARY KEY(`record_locator`, `passenger_id`,
                // `flight_id`, `rfic_code`, `rfic_sub_code`).
                final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(15);
                _columnsCart.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("rfic_code", new TableInfo.Column("rfic_code", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("rfic_sub_code", new TableInfo.Column("rfic_sub_code", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("refund_indicator", new TableInfo.Column("refund_indicator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("misc", new TableInfo.Column("misc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The price values are expected as REAL and nullable, each paired with a nullable
                // currency text column.
                _columnsCart.put("base_price_value", new TableInfo.Column("base_price_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("base_price_currency", new TableInfo.Column("base_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("total_taxes_value", new TableInfo.Column("total_taxes_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("total_taxes_currency", new TableInfo.Column("total_taxes_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("total_price_value", new TableInfo.Column("total_price_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCart.put("total_price_currency", new TableInfo.Column("total_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Three cascading foreign keys: to the reservation, the passenger and the flight.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(3);
                _foreignKeysCart.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                _foreignKeysCart.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "passenger_id"), Arrays.asList("record_locator", "id")));
                _foreignKeysCart.add(new TableInfo.ForeignKey("flight", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "flight_id"), Arrays.asList("record_locator", "flight_id")));
                // Capacity 5 for the five indexes, from the single foreign-key column up to the
                // full five-column key.
                final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(5);
                _indicesCart.add(new TableInfo.Index("index_cart_record_locator", false, Arrays.asList("record_locator"), Arrays.asList("ASC")));
                _indicesCart.add(new TableInfo.Index("index_cart_record_locator_passenger_id", false, Arrays.asList("record_locator", "passenger_id"), Arrays.asList("ASC", "ASC")));
                _indicesCart.add(new TableInfo.Index("index_cart_record_locator_flight_id", false, Arrays.asList("record_locator", "flight_id"), Arrays.asList("ASC", "ASC")));
                _indicesCart.add(new TableInfo.Index("index_cart_record_locator_passenger_id_flight_id", false, Arrays.asList("record_locator", "passenger_id", "flight_id"), Arrays.asList("ASC", "ASC", "ASC")));
                _indicesCart.add(new TableInfo.Index("index_cart_record_locator_passenger_id_flight_id_rfic_code_rfic_sub_code", false, Arrays.asList("record_locator", "passenger_id", "flight_id", "rfic_code", "rfic_sub_code"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
                final TableInfo _existingCart = TableInfo.read(_db, "cart");
                if (!_infoCart.equals(_existingCart)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart(com.telmebex.vaapp.domain.database.entities.CartItem).\n"
                            + " Expected:\n" + _infoCart + "\n"
                            + " Found:\n" + _existingCart);
                }
                // `ancillary_offer` expects 20 columns. The key positions run 1 to 6 over
                // `record_locator`, `passenger_id`, `board_point`, `off_point`, `rfic_code` and
                // `rfic_sub_code`, while `type` is NOT NULL but outside the key.
                final HashMap<String, TableInfo.Column> _columnsAncillaryOffer = new HashMap<String, TableInfo.Column>(20);
                _columnsAncillaryOffer.put("record_locator", new TableInfo.Column("record_locator", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("board_point", new TableInfo.Column("board_point", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("off_point", new TableInfo.Column("off_point", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("rfic_code", new TableInfo.Column("rfic_code", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("rfic_sub_code", new TableInfo.Column("rfic_sub_code", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("group_code", new TableInfo.Column("group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("segment_indicator", new TableInfo.Column("segment_indicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("refund_indicator", new TableInfo.Column("refund_indicator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("owning_carrier_code", new TableInfo.Column("owning_carrier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("owning_carrier_name", new TableInfo.Column("owning_carrier_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("base_price_value", new TableInfo.Column("base_price_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("base_price_currency", new TableInfo.Column("base_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("total_taxes_value", new TableInfo.Column("total_taxes_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("total_taxes_currency", new TableInfo.Column("total_taxes_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("total_price_value", new TableInfo.Column("total_price_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAncillaryOffer.put("total_price_currency", new TableInfo.Column("total_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Only two foreign keys are expected, to the reservation and the passenger; a
                // third toward `flight` would fail validation against the table as created.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAncillaryOffer = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysAncillaryOffer.add(new TableInfo.ForeignKey("reservation", "CASCADE", "NO ACTION", Arrays.asList("record_locator"), Arrays.asList("record_locator")));
                _foreignKeysAncillaryOffer.add(new TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", Arrays.asList("record_locator", "passenger_id"), Arrays.asList("record_locator", "id")));
                // Two indexes: the single-column foreign-key index and the six-column key-shaped
                // one.
                final HashSet<TableInfo.Index> _indicesAncillaryOffer = new HashSet<TableInfo.Index>(2);
                _indicesAncillaryOffer.add(new TableInfo.Index("index_ancillary_offer_record_locator", false, Arrays.asList("record_locator"), Arrays.asList("ASC")));
                _indicesAncillaryOffer.add(new TableInfo.Index("index_ancillary_offer_record_locator_passenger_id_board_point_off_point_rfic_code_rfic_sub_code", false, Arrays.asList("record_locator", "passenger_id", "board_point", "off_point", "rfic_code", "rfic_sub_code"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoAncillaryOffer = new TableInfo("ancillary_offer", _columnsAncillaryOffer, _foreignKeysAncillaryOffer, _indicesAncillaryOffer);
                final TableInfo _existingAncillaryOffer = TableInfo.read(_db, "ancillary_offer");
                if (!_infoAncillaryOffer.equals(_existingAncillaryOffer)) {
                    return new RoomOpenHelper.ValidationResult(false, "ancillary_offer(com.telmebex.vaapp.domain.database.entities.AncillaryOffer).\n"
                            + " Expected:\n" + _infoAncillaryOffer + "\n"
                            + " Found:\n" + _existingAncillaryOffer);
                }
                // `msl_entered_passenger` expects 3 NOT NULL text columns, keyed by `flight_id`
                // then `passenger_id`.
                final HashMap<String, TableInfo.Column> _columnsMslEnteredPassenger = new HashMap<String, TableInfo.Column>(3);
                _columnsMslEnteredPassenger.put("flight_id", new TableInfo.Column("flight_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMslEnteredPassenger.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMslEnteredPassenger.put("seat_number", new TableInfo.Column("seat_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indexes are expected, matching the bare CREATE TABLE for
                // this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMslEnteredPassenger = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMslEnteredPassenger = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMslEnteredPassenger = new TableInfo("msl_entered_passenger", _columnsMslEnteredPassenger, _foreignKeysMslEnteredPassenger, _indicesMslEnteredPassenger);
                final TableInfo _existingMslEnteredPassenger = TableInfo.read(_db, "msl_entered_passenger");
                if (!_infoMslEnteredPassenger.equals(_existingMslEnteredPassenger)) {
                    return new RoomOpenHelper.ValidationResult(false, "msl_entered_passenger(com.telmebex.vaapp.domain.database.entities.MSLEnteredPassenger).\n"
                            + " Expected:\n" + _infoMslEnteredPassenger + "\n"
                            + " Found:\n" + _existingMslEnteredPassenger);
                }
                // Reached only when all eleven tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2138ba1ccd55dc91ac14c57fbc8d538b", "5e42d797fafe75d2475a2e47e2a30210");
        // The configuration binds the database file name and the `RoomOpenHelper` callback to the
        // helper, which routes SQLite's create, upgrade and open events into the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // Whatever helper the configured factory returns becomes the one Room uses afterwards,
        // including the writable handle fetched in `clearAllTables`.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the tables whose changes observers can subscribe to. The names must match
     * `createAllTables` exactly, so a new table must be added here to trigger updates. The two
     * empty maps mean there are no FTS shadow tables and no views to track.
     */
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Eleven table names, the same set dropped in `dropAllTables` and emptied in
        // `clearAllTables`; `room_master_table` is not tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reservation","flight","passenger","boarding_pass","inclusion","sale","sale_travel_period","special_service_request","cart","ancillary_offer","msl_entered_passenger");
    }

    /**
     * Deletes every row from all eleven tables in one transaction while keeping the schema and the
     * identity row. The main-thread assertion runs first, so a call from the main thread fails
     * before touching the database unless the builder allowed main-thread queries.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // Fetching the writable database opens or creates the file if needed, which runs the
        // open-helper callbacks above before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the database object rather than the raw handle so that
            // Room's own transaction handling applies to the deletes.
            super.beginTransaction();
            // `defer_foreign_keys` postpones foreign-key checks until commit and switches itself
            // off when the transaction ends. Deletes done in parent-first order therefore cannot
            // abort on an intermediate violation, and by commit every table is empty, so no
            // violation remains.
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // With foreign keys on from `onOpen`, deleting every reservation cascades into
                // `flight`, `passenger` and the tables that reference them. `sale`,
                // `sale_travel_period` and `msl_entered_passenger` are not linked to `reservation`
                // and are cleared by their own statements below.
                _db.execSQL("DELETE FROM `reservation`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `reservation`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // Runs after the reservation delete; with cascades enabled, this statement usually
                // finds `flight` already empty.
                _db.execSQL("DELETE FROM `flight`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `flight`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `passenger`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `passenger`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `boarding_pass`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `boarding_pass`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `inclusion`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `inclusion`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // Deleting all sales cascades into `sale_travel_period` through its foreign key.
                _db.execSQL("DELETE FROM `sale`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `sale`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `sale_travel_period`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `sale_travel_period`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // Service requests with a null `flight_id` are still removed by the reservation
                // and passenger cascades, since those foreign keys do not involve `flight_id`.
                _db.execSQL("DELETE FROM `special_service_request`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `special_service_request`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `cart`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `cart`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `ancillary_offer`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ancillary_offer`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                // This table has no foreign keys, so only this statement empties it.
                _db.execSQL("DELETE FROM `msl_entered_passenger`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `msl_entered_passenger`");
            }
            // Marks the work as successful. If any statement above throws, this line is skipped
            // and `endTransaction` rolls back, leaving every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete failed, so the transaction is always closed and the cleanup
            // below always happens.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held an outer
            // transaction, `endTransaction` did not finish it and the compaction is skipped.
            // Otherwise VACUUM rebuilds the file to return the space freed by the deletes.
            if (!_db.inTransaction()) {
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                }
            }
        }
    }

    /**
     * The first check reads the volatile field without locking and returns the cached DAO on the
     * common path. On a miss, the lock on this database and the second check ensure that two
     * racing threads build only one `ReservationDaoImpl`, and both receive the same object. All
     * twelve accessors share this monitor, so one first-time construction briefly blocks the
     * others.
     */
    @Override
    public ReservationDao reservationDao() {
        if (_reservationDao != null) {
            return _reservationDao;
        } else {
            synchronized(this) {
                if(_reservationDao == null) {
                    // The DAO is given this database, so its queries run on the same open helper,
                    // with foreign keys on and invalidation tracking set up in `onOpen`.
                    _reservationDao = new ReservationDaoImpl(this);
                }
                return _reservationDao;
            }
        }
    }

    /**
     * Returns the `database2` reservation DAO. Because it has its own field, it is a different
     * object from the one returned by `reservationDao()`, even though both serve reservation data.
     */
    @Override
    public com.raltevo.android.vhbuildertools.database2.ReservationDao commonDao() {
        if (_reservationDao2 != null) {
            return _reservationDao2;
        } else {
            synchronized(this) {
                if(_reservationDao2 == null) {
                    _reservationDao2 = new com.raltevo.android.vhbuildertools.database2.ReservationDaoImpl(this);
                }
                return _reservationDao2;
            }
        }
    }

    /**
     * Same double-checked pattern, caching a `FlightDaoImpl` in `_flightDao`.
     */
    @Override
    public FlightDao flightDao() {
        if (_flightDao != null) {
            return _flightDao;
        } else {
            synchronized(this) {
                if(_flightDao == null) {
                    _flightDao = new FlightDaoImpl(this);
                }
                return _flightDao;
            }
        }
    }

    /**
     * Exposes a `RoomPassengerDao` under the `PassengerDao2` interface. It is a different object
     * from what `mslEnteredPassengerDao()` returns, which is the class named `PassengerDao`.
     */
    @Override
    public PassengerDao2 passengerDao() {
        if (_passengerDao != null) {
            return _passengerDao;
        } else {
            synchronized(this) {
                if(_passengerDao == null) {
                    _passengerDao = new RoomPassengerDao(this);
                }
                return _passengerDao;
            }
        }
    }

    /**
     * Same pattern, caching a `BoardingPassDao_Impl`.
     */
    @Override
    public BoardingPassDao boardingPassDao() {
        if (_boardingPassDao != null) {
            return _boardingPassDao;
        } else {
            synchronized(this) {
                if(_boardingPassDao == null) {
                    _boardingPassDao = new BoardingPassDao_Impl(this);
                }
                return _boardingPassDao;
            }
        }
    }

    /**
     * Exposes an `InclusionDao2` instance under the `InclusionDao` interface, built once.
     */
    @Override
    public InclusionDao inclusionDao() {
        if (_inclusionDao != null) {
            return _inclusionDao;
        } else {
            synchronized(this) {
                if(_inclusionDao == null) {
                    _inclusionDao = new InclusionDao2(this);
                }
                return _inclusionDao;
            }
        }
    }

    /**
     * Exposes a `SaleDao` instance under the `SaleDao2` interface, built once.
     */
    @Override
    public SaleDao2 saleDao() {
        if (_saleDao != null) {
            return _saleDao;
        } else {
            synchronized(this) {
                if(_saleDao == null) {
                    _saleDao = new SaleDao(this);
                }
                return _saleDao;
            }
        }
    }

    /**
     * Exposes a `SaleTravelPeriodDaoImpl` under the `TravelPeriodDao` interface, built once.
     */
    @Override
    public TravelPeriodDao travelPeriodDao() {
        if (_travelPeriodDao != null) {
            return _travelPeriodDao;
        } else {
            synchronized(this) {
                if(_travelPeriodDao == null) {
                    _travelPeriodDao = new SaleTravelPeriodDaoImpl(this);
                }
                return _travelPeriodDao;
            }
        }
    }

    /**
     * Same pattern, caching a `SpecialServiceRequestDaoImpl`.
     */
    @Override
    public SpecialServiceRequestDao specialServiceRequestDao() {
        if (_specialServiceRequestDao != null) {
            return _specialServiceRequestDao;
        } else {
            synchronized(this) {
                if(_specialServiceRequestDao == null) {
                    _specialServiceRequestDao = new SpecialServiceRequestDaoImpl(this);
                }
                return _specialServiceRequestDao;
            }
        }
    }

    /**
     * Exposes a `CartDaoImpl` under the `CartItemDao` interface, built once.
     */
    @Override
    public CartItemDao cartItemDao() {
        if (_cartItemDao != null) {
            return _cartItemDao;
        } else {
            synchronized(this) {
                if(_cartItemDao == null) {
                    _cartItemDao = new CartDaoImpl(this);
                }
                return _cartItemDao;
            }
        }
    }

    /**
     * Same pattern, caching an `AncillaryOfferDaoImpl`.
     */
    @Override
    public AncillaryOfferDao ancillaryOfferDao() {
        if (_ancillaryOfferDao != null) {
            return _ancillaryOfferDao;
        } else {
            synchronized(this) {
                if(_ancillaryOfferDao == null) {
                    _ancillaryOfferDao = new AncillaryOfferDaoImpl(this);
                }
                return _ancillaryOfferDao;
            }
        }
    }

    /**
     * Exposes an instance of the class named `PassengerDao` under the `MslEnteredPassengerDao`
     * interface. Changing it here also requires changing the matching entry in
     * `getRequiredTypeConverters`.
     */
    @Override
    public MslEnteredPassengerDao mslEnteredPassengerDao() {
        if (_mslEnteredPassengerDao != null) {
            return _mslEnteredPassengerDao;
        } else {
            synchronized(this) {
                if(_mslEnteredPassengerDao == null) {
                    _mslEnteredPassengerDao = new PassengerDao(this);
                }
                return _mslEnteredPassengerDao;
            }
        }
    }

    /**
     * No auto-migrations are declared, and each call returns a new empty list. Moving an existing
     * file from an older version to 22 therefore relies on migrations given to the builder or on
     * destructive fallback through `dropAllTables`.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    /**
     * No auto-migration spec classes are required, so the builder does not need to be given any.
     */
    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports through
     * `getRequiredConverters`. Room uses this to make sure every converter a DAO needs is
     * available. Each key must be the interface its accessor returns, paired with the class that
     * accessor builds, for example `MslEnteredPassengerDao` with `PassengerDao`.
     */
    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Twelve entries follow, one per DAO accessor, including separate entries for the two
        // `ReservationDao` interfaces.
        _typeConvertersMap.put(ReservationDao.class, ReservationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(com.raltevo.android.vhbuildertools.database2.ReservationDao.class, com.raltevo.android.vhbuildertools.database2.ReservationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FlightDao.class, FlightDaoImpl.getRequiredConverters());
        // The `PassengerDao2` key pairs with `RoomPassengerDao`, the class `passengerDao()`
        // builds.
        _typeConvertersMap.put(PassengerDao2.class, RoomPassengerDao.getRequiredConverters());
        _typeConvertersMap.put(BoardingPassDao.class, BoardingPassDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(InclusionDao.class, InclusionDao2.getRequiredConverters());
        _typeConvertersMap.put(SaleDao2.class, SaleDao.getRequiredConverters());
        _typeConvertersMap.put(TravelPeriodDao.class, SaleTravelPeriodDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SpecialServiceRequestDao.class, SpecialServiceRequestDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CartItemDao.class, CartDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AncillaryOfferDao.class, AncillaryOfferDaoImpl.getRequiredConverters());
        // The `MslEnteredPassengerDao` key pairs with `PassengerDao`, the class
        // `mslEnteredPassengerDao()` builds.
        _typeConvertersMap.put(MslEnteredPassengerDao.class, PassengerDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
