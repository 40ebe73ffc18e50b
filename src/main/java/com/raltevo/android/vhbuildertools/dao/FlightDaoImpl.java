/*
 * Stores Flight objects in the SQLite table flight through a RoomDatabase and reads them back as
 * RxJava Maybe and Single streams. The constructor builds three write adapters once. insertFlight,
 * updateFlight and deleteFlights each wrap one adapter in its own transaction. The three query
 * methods bind their arguments immediately but run the SELECT only when a subscriber arrives.
 * Nested value objects (Schedule, CodeNamePair, CheckInTimes, HiddenStop) have no table of their
 * own: writes flatten them into prefixed columns and reads rebuild them. The column order in the
 * INSERT and UPDATE strings, the bind indices and the column names looked up on each cursor must
 * all agree.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.model.Flight;
import com.raltevo.android.vhbuildertools.model.Flight.CheckInTimes;
import com.raltevo.android.vhbuildertools.model.Flight.HiddenStop;
import com.raltevo.android.vhbuildertools.model.Flight.Schedule;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract FlightDao operations against one RoomDatabase. All four fields are final
 * and are set only in the constructor. Every write therefore reuses the same three adapter
 * objects, and every query method reaches the database through the same field.
 */
public final class FlightDaoImpl extends FlightDao {
    /**
     * Target of all writes and queries. It also supplies the beginTransaction,
     * setTransactionSuccessful and endTransaction calls that bracket each write method.
     */
    private final RoomDatabase database;
    /**
     * Used only by insertFlight. Its conflict policy is IGNORE, so a row that breaks a uniqueness
     * or primary-key constraint leaves the table unchanged instead of throwing.
     */
    private final EntityInsertionAdapter<Flight> insertionAdapter;
    /**
     * Used only by deleteFlights. It locates rows by flight_id and record_locator alone, so every
     * other field of the passed Flight has no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<Flight> deletionAdapter;
    /**
     * Used only by updateFlight. It rewrites all 41 columns of the row whose flight_id and
     * record_locator equal the entity's current values.
     */
    private final EntityDeletionOrUpdateAdapter<Flight> updateAdapter;

    /**
     * Builds the three write adapters for the given database. No query statements are prepared
     * here; each query method acquires its own statement on every call. Each adapter pairs an SQL
     * string from createQuery with a bind method that fills that string's placeholders from one
     * Flight.
     */
    public FlightDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // Insert adapter. Its bind writes every scalar field and every flattened nested field into
        // the 41 placeholders, in exactly the order the column list names them.
        this.insertionAdapter = new EntityInsertionAdapter<Flight>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Each column's position in this list fixes its placeholder index: id is 1,
                // flight_id 2, record_locator 3, and so on up to hidden_stop_port_name at 41. OR
                // IGNORE means a row that conflicts with a uniqueness or primary-key constraint is
                // silently skipped. Android's insert call then reports -1 instead of a row id, and
                // insertFlight passes that value straight back to its caller.
                return "INSERT OR IGNORE INTO `flight` (`id`,`flight_id`,`record_locator`,`type`,`journey_id`,`journeyRoute`,`is_international`,`operated_by`,`marketing_flight_number`,`operating_flight_number`,`fare_class`,`action_code`,`flight_mileage`,`departure_date`,`departure_timezone`,`departure_terminal`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_timezone`,`arrival_terminal`,`arrival_port_code`,`arrival_port_name`,`marketing_carrier_code`,`marketing_carrier_name`,`operating_carrier_code`,`operating_carrier_name`,`equipment_code`,`equipment_name`,`cabin_code`,`cabin_name`,`fare_brand_code`,`fare_brand_name`,`checkin_online_open`,`checkin_online_close`,`checkin_counter_open`,`checkin_counter_close`,`hidden_stop_arrivalDateTime`,`hidden_stop_departureDateTime`,`hidden_stop_port_code`,`hidden_stop_port_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 41 from the entity. Every branch binds something to each
            // index: the value, or an explicit NULL. That includes all indices of a nested object
            // that is itself null. The adapter's statement can be reused for successive entities,
            // so binding every index keeps a value from one Flight from carrying into the next.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Flight entity) {
                // id is an int and is written as a long with no null check. It is stored, but
                // unlike flight_id and record_locator it is never used to find a row in this
                // class.
                statement.bindLong(1, entity.getId());
                // flight_id and record_locator are bound with no null check, so both must be
                // non-null; Android's bindString rejects null with an exception. These two columns
                // are the key that the delete and update statements match on.
                statement.bindString(2, entity.getFlightId());
                statement.bindString(3, entity.getRecordLocator());
                // Optional text fields all follow one pattern. A null getter result becomes SQL
                // NULL, and any other value is stored as text, so an empty string stays distinct
                // from null.
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                if (entity.getJourneyId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getJourneyId());
                }
                if (entity.getJourneyRoute() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJourneyRoute());
                }
                // A nullable Boolean maps to three states: true is stored as 1, false as 0 and
                // null as NULL. The queries reverse this with a non-zero test, so a value written
                // here always reads back unchanged.
                final Integer _tmp = entity.isInternational() == null ? null : (entity.isInternational() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                if (entity.getOperatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOperatedBy());
                }
                // Marketing and operating flight numbers are stored as text at 9 and 10. The
                // search query compares them by exact text equality, so a stored value with a
                // leading zero does not match the same number written without it.
                if (entity.getMarketingFlightNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMarketingFlightNumber());
                }
                if (entity.getOperatingFlightNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getOperatingFlightNumber());
                }
                if (entity.getFareClass() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getFareClass());
                }
                if (entity.getActionCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getActionCode());
                }
                // Mileage is a nullable Integer widened to long for binding. Because it started as
                // an int, the queries read it back with getInt and get the same number.
                if (entity.getFlightMileage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getFlightMileage());
                }
                // Departure uses five columns, 14 to 18: date text, timezone, terminal, port code,
                // port name. A null Schedule writes NULL to all five. The reverse cannot be told
                // apart: a non-null Schedule whose four fields are all null also writes five
                // NULLs, and the queries then return a null departure for that row.
                final Schedule _tmpDeparture = entity.getDeparture();
                if (_tmpDeparture != null) {
                    if (_tmpDeparture.getDateText() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpDeparture.getDateText());
                    }
                    if (_tmpDeparture.getTimezone() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpDeparture.getTimezone());
                    }
                    if (_tmpDeparture.getTerminal() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpDeparture.getTerminal());
                    }
                    // The port is a CodeNamePair nested inside the Schedule. A null port writes
                    // NULL into 17 and 18, while the Schedule's other three columns keep their own
                    // values.
                    final CodeNamePair _tmpPort = _tmpDeparture.getPort();
                    if (_tmpPort != null) {
                        if (_tmpPort.getCode() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmpPort.getCode());
                        }
                        if (_tmpPort.getName() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, _tmpPort.getName());
                        }
                    } else {
                        statement.bindNull(17);
                        statement.bindNull(18);
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                // Arrival mirrors departure at indices 19 to 23, in the same order: date text,
                // timezone, terminal, port code, port name. A null arrival clears all five.
                final Schedule _tmpArrival = entity.getArrival();
                if (_tmpArrival != null) {
                    if (_tmpArrival.getDateText() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpArrival.getDateText());
                    }
                    if (_tmpArrival.getTimezone() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpArrival.getTimezone());
                    }
                    if (_tmpArrival.getTerminal() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpArrival.getTerminal());
                    }
                    final CodeNamePair _tmpPort_1 = _tmpArrival.getPort();
                    if (_tmpPort_1 != null) {
                        if (_tmpPort_1.getCode() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, _tmpPort_1.getCode());
                        }
                        if (_tmpPort_1.getName() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, _tmpPort_1.getName());
                        }
                    } else {
                        statement.bindNull(22);
                        statement.bindNull(23);
                    }
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Each standalone CodeNamePair takes two adjacent columns, code then name:
                // marketing carrier 24-25, operating carrier 26-27, equipment 28-29, cabin 30-31,
                // fare brand 32-33. A null pair writes NULL to both of its columns. The search
                // query compares marketing_carrier_code with its carrier argument.
                final CodeNamePair _tmpMarketingCarrier = entity.getMarketingCarrier();
                if (_tmpMarketingCarrier != null) {
                    if (_tmpMarketingCarrier.getCode() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpMarketingCarrier.getCode());
                    }
                    if (_tmpMarketingCarrier.getName() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpMarketingCarrier.getName());
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                // Operating carrier uses 26 and 27. The search query compares
                // operating_carrier_code with its carrier argument, and NULL never equals a bound
                // value. A null pair stored here therefore means the operating branch of that
                // search can never match this row.
                final CodeNamePair _tmpOperatingCarrier = entity.getOperatingCarrier();
                if (_tmpOperatingCarrier != null) {
                    if (_tmpOperatingCarrier.getCode() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpOperatingCarrier.getCode());
                    }
                    if (_tmpOperatingCarrier.getName() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpOperatingCarrier.getName());
                    }
                } else {
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // Equipment uses 28 and 29. It is only stored and read back; no WHERE or ORDER BY
                // in this class refers to it.
                final CodeNamePair _tmpEquipment = entity.getEquipment();
                if (_tmpEquipment != null) {
                    if (_tmpEquipment.getCode() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpEquipment.getCode());
                    }
                    if (_tmpEquipment.getName() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpEquipment.getName());
                    }
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
                final CodeNamePair _tmpCabin = entity.getCabin();
                if (_tmpCabin != null) {
                    if (_tmpCabin.getCode() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpCabin.getCode());
                    }
                    if (_tmpCabin.getName() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmpCabin.getName());
                    }
                } else {
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
                // Fare brand uses 32 and 33, the last of the two-column text pairs before the
                // integer check-in blocks.
                final CodeNamePair _tmpFareBrand = entity.getFareBrand();
                if (_tmpFareBrand != null) {
                    if (_tmpFareBrand.getCode() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpFareBrand.getCode());
                    }
                    if (_tmpFareBrand.getName() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpFareBrand.getName());
                    }
                } else {
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                // Check-in windows hold nullable Integer open and close values, bound as integers.
                // Online check-in uses 34 and 35, and counter check-in uses 36 and 37. A null
                // CheckInTimes writes NULL to both of its columns, and a null open or close clears
                // only its own column.
                final CheckInTimes _tmpOnlineCheckIn = entity.getOnlineCheckIn();
                if (_tmpOnlineCheckIn != null) {
                    if (_tmpOnlineCheckIn.getOpen() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindLong(34, _tmpOnlineCheckIn.getOpen());
                    }
                    if (_tmpOnlineCheckIn.getClose() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, _tmpOnlineCheckIn.getClose());
                    }
                } else {
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                final CheckInTimes _tmpCounterCheckIn = entity.getCounterCheckIn();
                if (_tmpCounterCheckIn != null) {
                    if (_tmpCounterCheckIn.getOpen() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, _tmpCounterCheckIn.getOpen());
                    }
                    if (_tmpCounterCheckIn.getClose() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindLong(37, _tmpCounterCheckIn.getClose());
                    }
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                }
                // The hidden stop uses four columns, 38 to 41: arrival date-time text, departure
                // date-time text, port code, port name. Unlike Schedule it has no timezone or
                // terminal. A null HiddenStop writes NULL to all four columns.
                final HiddenStop _tmpHiddenStop = entity.getHiddenStop();
                if (_tmpHiddenStop != null) {
                    if (_tmpHiddenStop.getArrivalDateTime() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpHiddenStop.getArrivalDateTime());
                    }
                    if (_tmpHiddenStop.getDepartureDateTime() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpHiddenStop.getDepartureDateTime());
                    }
                    // A null port inside a present hidden stop clears only 40 and 41. The two
                    // date-time columns keep whatever the stop holds.
                    final CodeNamePair _tmpPort_2 = _tmpHiddenStop.getPort();
                    if (_tmpPort_2 != null) {
                        if (_tmpPort_2.getCode() == null) {
                            statement.bindNull(40);
                        } else {
                            statement.bindString(40, _tmpPort_2.getCode());
                        }
                        if (_tmpPort_2.getName() == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, _tmpPort_2.getName());
                        }
                    } else {
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                } else {
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
            }
        };
        // Delete adapter. It binds only the two key fields, so a Flight whose other fields differ
        // from the stored row still removes that row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Flight>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Removes every row whose flight_id and record_locator both equal the entity's.
                // When no row matches, the statement changes nothing and raises no error.
                return "DELETE FROM `flight` WHERE `flight_id` = ? AND `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Flight entity) {
                // Index 1 is flight_id and index 2 is record_locator, matching the placeholder
                // order in the WHERE clause. Swapped, the two values would be compared against the
                // wrong columns.
                statement.bindString(1, entity.getFlightId());
                statement.bindString(2, entity.getRecordLocator());
            }
        };
        // Update adapter. It binds the same 41 values as the insert adapter, then the two key
        // values again for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Flight>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // There are 43 placeholders: 41 in SET, in the same column order as the INSERT,
                // then flight_id and record_locator in WHERE. OR ABORT makes a constraint
                // violation throw and undoes this statement's changes, and updateFlight's
                // transaction then ends without the success mark. Every column is overwritten,
                // including id and the two key columns themselves.
                return "UPDATE OR ABORT `flight` SET `id` = ?,`flight_id` = ?,`record_locator` = ?,`type` = ?,`journey_id` = ?,`journeyRoute` = ?,`is_international` = ?,`operated_by` = ?,`marketing_flight_number` = ?,`operating_flight_number` = ?,`fare_class` = ?,`action_code` = ?,`flight_mileage` = ?,`departure_date` = ?,`departure_timezone` = ?,`departure_terminal` = ?,`departure_port_code` = ?,`departure_port_name` = ?,`arrival_date` = ?,`arrival_timezone` = ?,`arrival_terminal` = ?,`arrival_port_code` = ?,`arrival_port_name` = ?,`marketing_carrier_code` = ?,`marketing_carrier_name` = ?,`operating_carrier_code` = ?,`operating_carrier_name` = ?,`equipment_code` = ?,`equipment_name` = ?,`cabin_code` = ?,`cabin_name` = ?,`fare_brand_code` = ?,`fare_brand_name` = ?,`checkin_online_open` = ?,`checkin_online_close` = ?,`checkin_counter_open` = ?,`checkin_counter_close` = ?,`hidden_stop_arrivalDateTime` = ?,`hidden_stop_departureDateTime` = ?,`hidden_stop_port_code` = ?,`hidden_stop_port_name` = ? WHERE `flight_id` = ? AND `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Flight entity) {
                // Indices 1 to 41 use the same layout as the insert adapter's bind. Adding,
                // removing or reordering a column means changing both SQL strings, both bind
                // methods and the cursor reads in all three query methods together.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getFlightId());
                statement.bindString(3, entity.getRecordLocator());
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                if (entity.getJourneyId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getJourneyId());
                }
                if (entity.getJourneyRoute() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJourneyRoute());
                }
                // Uses the same 1/0/NULL encoding as on insert. A different encoding here would
                // make updated rows decode differently from inserted ones in every query.
                final Integer _tmp = entity.isInternational() == null ? null : (entity.isInternational() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                if (entity.getOperatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getOperatedBy());
                }
                if (entity.getMarketingFlightNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMarketingFlightNumber());
                }
                if (entity.getOperatingFlightNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getOperatingFlightNumber());
                }
                if (entity.getFareClass() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getFareClass());
                }
                if (entity.getActionCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getActionCode());
                }
                if (entity.getFlightMileage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getFlightMileage());
                }
                // The update rewrites every column, so it replaces the row rather than merging
                // into it. A Flight passed with a null departure clears all five stored departure
                // columns instead of keeping the old values.
                final Schedule _tmpDeparture = entity.getDeparture();
                if (_tmpDeparture != null) {
                    if (_tmpDeparture.getDateText() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpDeparture.getDateText());
                    }
                    if (_tmpDeparture.getTimezone() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpDeparture.getTimezone());
                    }
                    if (_tmpDeparture.getTerminal() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpDeparture.getTerminal());
                    }
                    final CodeNamePair _tmpPort = _tmpDeparture.getPort();
                    if (_tmpPort != null) {
                        if (_tmpPort.getCode() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmpPort.getCode());
                        }
                        if (_tmpPort.getName() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, _tmpPort.getName());
                        }
                    } else {
                        statement.bindNull(17);
                        statement.bindNull(18);
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                final Schedule _tmpArrival = entity.getArrival();
                if (_tmpArrival != null) {
                    if (_tmpArrival.getDateText() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpArrival.getDateText());
                    }
                    if (_tmpArrival.getTimezone() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpArrival.getTimezone());
                    }
                    if (_tmpArrival.getTerminal() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpArrival.getTerminal());
                    }
                    final CodeNamePair _tmpPort_1 = _tmpArrival.getPort();
                    if (_tmpPort_1 != null) {
                        if (_tmpPort_1.getCode() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, _tmpPort_1.getCode());
                        }
                        if (_tmpPort_1.getName() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, _tmpPort_1.getName());
                        }
                    } else {
                        statement.bindNull(22);
                        statement.bindNull(23);
                    }
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                final CodeNamePair _tmpMarketingCarrier = entity.getMarketingCarrier();
                if (_tmpMarketingCarrier != null) {
                    if (_tmpMarketingCarrier.getCode() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpMarketingCarrier.getCode());
                    }
                    if (_tmpMarketingCarrier.getName() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpMarketingCarrier.getName());
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                // Clearing the operating carrier on update also stops the row from matching the
                // operating branch of searchFlightsByNumberAndCarrier.
                final CodeNamePair _tmpOperatingCarrier = entity.getOperatingCarrier();
                if (_tmpOperatingCarrier != null) {
                    if (_tmpOperatingCarrier.getCode() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpOperatingCarrier.getCode());
                    }
                    if (_tmpOperatingCarrier.getName() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpOperatingCarrier.getName());
                    }
                } else {
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                final CodeNamePair _tmpEquipment = entity.getEquipment();
                if (_tmpEquipment != null) {
                    if (_tmpEquipment.getCode() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpEquipment.getCode());
                    }
                    if (_tmpEquipment.getName() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpEquipment.getName());
                    }
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
                final CodeNamePair _tmpCabin = entity.getCabin();
                if (_tmpCabin != null) {
                    if (_tmpCabin.getCode() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpCabin.getCode());
                    }
                    if (_tmpCabin.getName() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmpCabin.getName());
                    }
                } else {
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
                final CodeNamePair _tmpFareBrand = entity.getFareBrand();
                if (_tmpFareBrand != null) {
                    if (_tmpFareBrand.getCode() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpFareBrand.getCode());
                    }
                    if (_tmpFareBrand.getName() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpFareBrand.getName());
                    }
                } else {
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                // Check-in values use bindLong, as on insert, so the stored values stay integers
                // that the queries read back with getInt.
                final CheckInTimes _tmpOnlineCheckIn = entity.getOnlineCheckIn();
                if (_tmpOnlineCheckIn != null) {
                    if (_tmpOnlineCheckIn.getOpen() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindLong(34, _tmpOnlineCheckIn.getOpen());
                    }
                    if (_tmpOnlineCheckIn.getClose() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindLong(35, _tmpOnlineCheckIn.getClose());
                    }
                } else {
                    statement.bindNull(34);
                    statement.bindNull(35);
                }
                final CheckInTimes _tmpCounterCheckIn = entity.getCounterCheckIn();
                if (_tmpCounterCheckIn != null) {
                    if (_tmpCounterCheckIn.getOpen() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, _tmpCounterCheckIn.getOpen());
                    }
                    if (_tmpCounterCheckIn.getClose() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindLong(37, _tmpCounterCheckIn.getClose());
                    }
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                }
                // A null hidden stop on update writes NULL to indices 38 to 41, so a stop stored
                // earlier disappears from the row.
                final HiddenStop _tmpHiddenStop = entity.getHiddenStop();
                if (_tmpHiddenStop != null) {
                    if (_tmpHiddenStop.getArrivalDateTime() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpHiddenStop.getArrivalDateTime());
                    }
                    if (_tmpHiddenStop.getDepartureDateTime() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpHiddenStop.getDepartureDateTime());
                    }
                    final CodeNamePair _tmpPort_2 = _tmpHiddenStop.getPort();
                    if (_tmpPort_2 != null) {
                        if (_tmpPort_2.getCode() == null) {
                            statement.bindNull(40);
                        } else {
                            statement.bindString(40, _tmpPort_2.getCode());
                        }
                        if (_tmpPort_2.getName() == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, _tmpPort_2.getName());
                        }
                    } else {
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                } else {
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
                // The WHERE values come from the same getters as indices 2 and 3, so the update
                // can only overwrite a row that already holds the entity's current key. Example: a
                // stored row is keyed (F1, R1) and the Flight's flightId is F2. F2 is bound at
                // both 2 and 42, no row has flight_id F2, nothing changes, and updateFlight
                // returns 0. This adapter cannot change a row's key.
                statement.bindString(42, entity.getFlightId());
                statement.bindString(43, entity.getRecordLocator());
            }
        };
    }

    /**
     * Reports that no TypeConverter classes are needed, so the list is empty. Boolean fields and
     * nested objects are converted inline in the bind methods and the cursor reads.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes each listed flight by its flight_id and record_locator inside one transaction.
     * Either every delete takes effect or, if one throws, none do. An empty list opens and commits
     * a transaction that does nothing. A flight listed twice, or one not stored, simply matches no
     * row without error.
     */
    @Override
    public void deleteFlights(final List<Flight> flights) {
        // Room check that throws if the call comes from inside a suspending transaction, which
        // this blocking method cannot join. It runs before beginTransaction, so no transaction is
        // left half-open when it throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete statement once per element and adds up the
            // affected-row counts. The total is discarded, so callers cannot learn how many rows
            // were removed.
            this.deletionAdapter.handleMultiple(flights);
            // Reached only if every delete ran without throwing. This mark is what makes
            // endTransaction commit instead of rolling back.
            this.database.setTransactionSuccessful();
        }
        finally {
            // Runs after success and after an exception alike, so the transaction is never left
            // open. Without the success mark it rolls back every delete in the batch.
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one flight inside a transaction and returns its row id, or -1 when OR IGNORE skipped
     * it because of a conflict. The method is protected, so only FlightDao's own code or a
     * subclass can call it.
     */
    @Override
    protected long insertFlight(final Flight flight) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is saved before the success mark so it can be returned afterwards. The actual
            // commit happens in endTransaction in the finally block, after the return value is
            // already computed.
            final long _result = this.insertionAdapter.insertAndReturnId(flight);
            this.database.setTransactionSuccessful();
            return _result;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Looks up one flight by record locator and flight id. The arguments are bound now, at call
     * time, but no SQL runs until the returned Maybe is subscribed. Each subscription re-runs the
     * query with the same bound values, so it sees the table as it is at that moment.
     */
    @Override
    public Maybe<Flight> getFlight(final String recordLocator, final String flightId) {
        // The parameter order here is record_locator, then flight_id, the reverse of the delete
        // and update WHERE clauses. The binds below follow this string, not those.
        final String _sql = "SELECT * FROM flight WHERE record_locator = ? AND flight_id = ?";
        // Borrows a pooled query object with room for two arguments. It goes back to the pool
        // through the finalize override at the end of this method, not after each run, because
        // later subscriptions still need it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordLocator);
        _argIndex = 2;
        _statement.bindString(_argIndex, flightId);
        // Maybe.fromCallable turns a null return into an empty completion and a thrown exception
        // into an error. Subscribers therefore see no item, not a null item, when nothing matches.
        return Maybe.fromCallable(new Callable<Flight>() {
            @Override
            @Nullable
            public Flight call() throws Exception {
                // Opens a cursor for the bound query on this DAO's database. The finally block
                // below closes it whatever happens while the row is being mapped.
                final Cursor _cursor = DBUtil.query(FlightDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are found once by name before any row is read, so SELECT *
                    // works however the table orders its columns. A missing column name makes
                    // getColumnIndexOrThrow throw, and the Maybe then signals an error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
                    // Some column names here mix camel case with underscores, such as journeyRoute
                    // and the hidden_stop date-time columns. The lookups must use these exact
                    // spellings, which match the INSERT column list, or getColumnIndexOrThrow
                    // fails.
                    final int _cursorIndexOfJourneyRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyRoute");
                    final int _cursorIndexOfIsInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_international");
                    final int _cursorIndexOfOperatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "operated_by");
                    final int _cursorIndexOfMarketingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_flight_number");
                    final int _cursorIndexOfOperatingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_flight_number");
                    final int _cursorIndexOfFareClass = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_class");
                    final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
                    final int _cursorIndexOfFlightMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_mileage");
                    // departure_date fills the Schedule's date text field. The same column is the
                    // sort key of getFlightsByRecordLocator.
                    final int _cursorIndexOfDepartureDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                    final int _cursorIndexOfDepartureTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timezone");
                    final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
                    final int _cursorIndexOfDeparturePortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_code");
                    final int _cursorIndexOfDeparturePortName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_name");
                    final int _cursorIndexOfArrivalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
                    final int _cursorIndexOfArrivalTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timezone");
                    final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
                    final int _cursorIndexOfArrivalPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_code");
                    final int _cursorIndexOfArrivalPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_name");
                    final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_code");
                    final int _cursorIndexOfMarketingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_name");
                    final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_code");
                    final int _cursorIndexOfOperatingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_name");
                    final int _cursorIndexOfEquipmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_code");
                    final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_name");
                    final int _cursorIndexOfCabinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_code");
                    final int _cursorIndexOfCabinName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_name");
                    final int _cursorIndexOfFareBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_code");
                    final int _cursorIndexOfFareBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_name");
                    final int _cursorIndexOfCheckinonlineOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_open");
                    final int _cursorIndexOfCheckinonlineClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_close");
                    final int _cursorIndexOfCheckincounterOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_open");
                    final int _cursorIndexOfCheckincounterClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_close");
                    final int _cursorIndexOfHiddenStopArrivalDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_arrivalDateTime");
                    final int _cursorIndexOfHiddenStopDepartureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_departureDateTime");
                    final int _cursorIndexOfHiddenStopPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_code");
                    final int _cursorIndexOfHiddenStopPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_name");
                    final Flight _result;
                    // Only the first row is mapped. moveToFirst returns false on an empty result,
                    // which leads to the null branch. There is no ORDER BY, so if several rows
                    // shared this key, the one returned would be whichever SQLite yields first.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // id, flight_id and record_locator are read with no NULL check. This
                        // matches the write side, which always binds a value to these three
                        // columns.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFlightId;
                        _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                        final String _tmpRecordLocator;
                        _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                        final String _tmpType;
                        // Optional text columns reverse the write encoding: SQL NULL becomes Java
                        // null, and any stored text is returned as it is.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpJourneyId;
                        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                            _tmpJourneyId = null;
                        } else {
                            _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                        }
                        final String _tmpJourneyRoute;
                        if (_cursor.isNull(_cursorIndexOfJourneyRoute)) {
                            _tmpJourneyRoute = null;
                        } else {
                            _tmpJourneyRoute = _cursor.getString(_cursorIndexOfJourneyRoute);
                        }
                        // The Boolean is decoded through an Integer: NULL gives null, 0 gives
                        // false, any other value gives true. Example: a stored 1 gives true, and a
                        // stored 2, which this class never writes, would also give true.
                        final Boolean _tmpIsInternational;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
                        }
                        _tmpIsInternational = _tmp == null ? null : _tmp != 0;
                        final String _tmpOperatedBy;
                        if (_cursor.isNull(_cursorIndexOfOperatedBy)) {
                            _tmpOperatedBy = null;
                        } else {
                            _tmpOperatedBy = _cursor.getString(_cursorIndexOfOperatedBy);
                        }
                        final String _tmpMarketingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfMarketingFlightNumber)) {
                            _tmpMarketingFlightNumber = null;
                        } else {
                            _tmpMarketingFlightNumber = _cursor.getString(_cursorIndexOfMarketingFlightNumber);
                        }
                        final String _tmpOperatingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfOperatingFlightNumber)) {
                            _tmpOperatingFlightNumber = null;
                        } else {
                            _tmpOperatingFlightNumber = _cursor.getString(_cursorIndexOfOperatingFlightNumber);
                        }
                        final String _tmpFareClass;
                        if (_cursor.isNull(_cursorIndexOfFareClass)) {
                            _tmpFareClass = null;
                        } else {
                            _tmpFareClass = _cursor.getString(_cursorIndexOfFareClass);
                        }
                        final String _tmpActionCode;
                        if (_cursor.isNull(_cursorIndexOfActionCode)) {
                            _tmpActionCode = null;
                        } else {
                            _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
                        }
                        // Mileage comes back as an Integer, null when the column is NULL. bindLong
                        // wrote it from an Integer, so getInt returns the same number.
                        final Integer _tmpFlightMileage;
                        if (_cursor.isNull(_cursorIndexOfFlightMileage)) {
                            _tmpFlightMileage = null;
                        } else {
                            _tmpFlightMileage = _cursor.getInt(_cursorIndexOfFlightMileage);
                        }
                        final Schedule _tmpDeparture;
                        // A departure Schedule is created if any one of its five columns is
                        // non-NULL. Example: only departure_terminal holds a value. The result is
                        // a Schedule with that terminal, null date text and timezone, and a null
                        // port, since both port columns are NULL. If all five are NULL, departure
                        // is null, even when the saved Schedule held only nulls.
                        if (!_cursor.isNull(_cursorIndexOfDepartureDateText) || !_cursor.isNull(_cursorIndexOfDepartureTimezone) || !_cursor.isNull(_cursorIndexOfDepartureTerminal) || !_cursor.isNull(_cursorIndexOfDeparturePortCode) || !_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                            final CodeNamePair _tmpPort;
                            final String _tmpDateText;
                            if (_cursor.isNull(_cursorIndexOfDepartureDateText)) {
                                _tmpDateText = null;
                            } else {
                                _tmpDateText = _cursor.getString(_cursorIndexOfDepartureDateText);
                            }
                            final String _tmpTimezone;
                            if (_cursor.isNull(_cursorIndexOfDepartureTimezone)) {
                                _tmpTimezone = null;
                            } else {
                                _tmpTimezone = _cursor.getString(_cursorIndexOfDepartureTimezone);
                            }
                            final String _tmpTerminal;
                            if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
                                _tmpTerminal = null;
                            } else {
                                _tmpTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
                            }
                            // The port is null only when both of its columns are NULL. Example:
                            // code present and name NULL gives CodeNamePair(code, null), not a
                            // null port.
                            if (_cursor.isNull(_cursorIndexOfDeparturePortCode) && _cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                _tmpPort = null;
                            } else {
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfDeparturePortCode);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfDeparturePortName);
                                }
                                _tmpPort = new CodeNamePair(_tmpCode, _tmpName);
                            }
                            // Schedule's constructor takes the port first, then date text,
                            // timezone and terminal, an order different from the columns. The
                            // arguments are positional and three are Strings, so swapping two
                            // would compile but put values into the wrong fields.
                            _tmpDeparture = new Schedule(_tmpPort, _tmpDateText, _tmpTimezone, _tmpTerminal);
                        } else {
                            _tmpDeparture = null;
                        }
                        final Schedule _tmpArrival;
                        // Arrival uses the same any-column-present rule over its own five columns.
                        // Its locals carry an _1 suffix so they do not clash with the departure
                        // locals in this block.
                        if (!_cursor.isNull(_cursorIndexOfArrivalDateText) || !_cursor.isNull(_cursorIndexOfArrivalTimezone) || !_cursor.isNull(_cursorIndexOfArrivalTerminal) || !_cursor.isNull(_cursorIndexOfArrivalPortCode) || !_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                            final CodeNamePair _tmpPort_1;
                            final String _tmpDateText_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalDateText)) {
                                _tmpDateText_1 = null;
                            } else {
                                _tmpDateText_1 = _cursor.getString(_cursorIndexOfArrivalDateText);
                            }
                            final String _tmpTimezone_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTimezone)) {
                                _tmpTimezone_1 = null;
                            } else {
                                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfArrivalTimezone);
                            }
                            final String _tmpTerminal_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
                                _tmpTerminal_1 = null;
                            } else {
                                _tmpTerminal_1 = _cursor.getString(_cursorIndexOfArrivalTerminal);
                            }
                            if (_cursor.isNull(_cursorIndexOfArrivalPortCode) && _cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                _tmpPort_1 = null;
                            } else {
                                final String _tmpCode_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortCode)) {
                                    _tmpCode_1 = null;
                                } else {
                                    _tmpCode_1 = _cursor.getString(_cursorIndexOfArrivalPortCode);
                                }
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfArrivalPortName);
                                }
                                _tmpPort_1 = new CodeNamePair(_tmpCode_1, _tmpName_1);
                            }
                            _tmpArrival = new Schedule(_tmpPort_1, _tmpDateText_1, _tmpTimezone_1, _tmpTerminal_1);
                        } else {
                            _tmpArrival = null;
                        }
                        // Each two-column pair is built when its code or its name is present, and
                        // is null only when both are NULL. After a round trip, a stored pair
                        // holding two nulls cannot be told apart from a missing pair.
                        final CodeNamePair _tmpMarketingCarrier;
                        if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                            _tmpMarketingCarrier = null;
                        } else {
                            final String _tmpCode_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode)) {
                                _tmpCode_2 = null;
                            } else {
                                _tmpCode_2 = _cursor.getString(_cursorIndexOfMarketingCarrierCode);
                            }
                            final String _tmpName_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                                _tmpName_2 = null;
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfMarketingCarrierName);
                            }
                            _tmpMarketingCarrier = new CodeNamePair(_tmpCode_2, _tmpName_2);
                        }
                        final CodeNamePair _tmpOperatingCarrier;
                        if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                            _tmpOperatingCarrier = null;
                        } else {
                            final String _tmpCode_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode)) {
                                _tmpCode_3 = null;
                            } else {
                                _tmpCode_3 = _cursor.getString(_cursorIndexOfOperatingCarrierCode);
                            }
                            final String _tmpName_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                                _tmpName_3 = null;
                            } else {
                                _tmpName_3 = _cursor.getString(_cursorIndexOfOperatingCarrierName);
                            }
                            _tmpOperatingCarrier = new CodeNamePair(_tmpCode_3, _tmpName_3);
                        }
                        final CodeNamePair _tmpEquipment;
                        if (_cursor.isNull(_cursorIndexOfEquipmentCode) && _cursor.isNull(_cursorIndexOfEquipmentName)) {
                            _tmpEquipment = null;
                        } else {
                            final String _tmpCode_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentCode)) {
                                _tmpCode_4 = null;
                            } else {
                                _tmpCode_4 = _cursor.getString(_cursorIndexOfEquipmentCode);
                            }
                            final String _tmpName_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
                                _tmpName_4 = null;
                            } else {
                                _tmpName_4 = _cursor.getString(_cursorIndexOfEquipmentName);
                            }
                            _tmpEquipment = new CodeNamePair(_tmpCode_4, _tmpName_4);
                        }
                        final CodeNamePair _tmpCabin;
                        if (_cursor.isNull(_cursorIndexOfCabinCode) && _cursor.isNull(_cursorIndexOfCabinName)) {
                            _tmpCabin = null;
                        } else {
                            final String _tmpCode_5;
                            if (_cursor.isNull(_cursorIndexOfCabinCode)) {
                                _tmpCode_5 = null;
                            } else {
                                _tmpCode_5 = _cursor.getString(_cursorIndexOfCabinCode);
                            }
                            final String _tmpName_5;
                            if (_cursor.isNull(_cursorIndexOfCabinName)) {
                                _tmpName_5 = null;
                            } else {
                                _tmpName_5 = _cursor.getString(_cursorIndexOfCabinName);
                            }
                            _tmpCabin = new CodeNamePair(_tmpCode_5, _tmpName_5);
                        }
                        final CodeNamePair _tmpFareBrand;
                        if (_cursor.isNull(_cursorIndexOfFareBrandCode) && _cursor.isNull(_cursorIndexOfFareBrandName)) {
                            _tmpFareBrand = null;
                        } else {
                            final String _tmpCode_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandCode)) {
                                _tmpCode_6 = null;
                            } else {
                                _tmpCode_6 = _cursor.getString(_cursorIndexOfFareBrandCode);
                            }
                            final String _tmpName_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandName)) {
                                _tmpName_6 = null;
                            } else {
                                _tmpName_6 = _cursor.getString(_cursorIndexOfFareBrandName);
                            }
                            _tmpFareBrand = new CodeNamePair(_tmpCode_6, _tmpName_6);
                        }
                        // Check-in windows read Integer open and close values. Example: open NULL
                        // and close 120 give CheckInTimes(null, 120); both NULL give a null online
                        // check-in.
                        final CheckInTimes _tmpOnlineCheckIn;
                        if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen) && _cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                            _tmpOnlineCheckIn = null;
                        } else {
                            final Integer _tmpOpen;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen)) {
                                _tmpOpen = null;
                            } else {
                                _tmpOpen = _cursor.getInt(_cursorIndexOfCheckinonlineOpen);
                            }
                            final Integer _tmpClose;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                                _tmpClose = null;
                            } else {
                                _tmpClose = _cursor.getInt(_cursorIndexOfCheckinonlineClose);
                            }
                            _tmpOnlineCheckIn = new CheckInTimes(_tmpOpen, _tmpClose);
                        }
                        // Counter check-in applies the same rule to its own two columns, using
                        // _1-suffixed locals.
                        final CheckInTimes _tmpCounterCheckIn;
                        if (_cursor.isNull(_cursorIndexOfCheckincounterOpen) && _cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                            _tmpCounterCheckIn = null;
                        } else {
                            final Integer _tmpOpen_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterOpen)) {
                                _tmpOpen_1 = null;
                            } else {
                                _tmpOpen_1 = _cursor.getInt(_cursorIndexOfCheckincounterOpen);
                            }
                            final Integer _tmpClose_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                                _tmpClose_1 = null;
                            } else {
                                _tmpClose_1 = _cursor.getInt(_cursorIndexOfCheckincounterClose);
                            }
                            _tmpCounterCheckIn = new CheckInTimes(_tmpOpen_1, _tmpClose_1);
                        }
                        final HiddenStop _tmpHiddenStop;
                        // The hidden stop is null only when all four of its columns are NULL. The
                        // Schedule conditions above are written the other way round, with negated
                        // ORs, but they express the same any-column-present test.
                        if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                            _tmpHiddenStop = null;
                        } else {
                            final String _tmpArrivalDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime)) {
                                _tmpArrivalDateTime = null;
                            } else {
                                _tmpArrivalDateTime = _cursor.getString(_cursorIndexOfHiddenStopArrivalDateTime);
                            }
                            final String _tmpDepartureDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime)) {
                                _tmpDepartureDateTime = null;
                            } else {
                                _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfHiddenStopDepartureDateTime);
                            }
                            final CodeNamePair _tmpPort_2;
                            // Inside a present hidden stop, the port is again null only when both
                            // port columns are NULL. A stop with times but no port keeps a null
                            // port.
                            if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                _tmpPort_2 = null;
                            } else {
                                final String _tmpCode_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode)) {
                                    _tmpCode_7 = null;
                                } else {
                                    _tmpCode_7 = _cursor.getString(_cursorIndexOfHiddenStopPortCode);
                                }
                                final String _tmpName_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                    _tmpName_7 = null;
                                } else {
                                    _tmpName_7 = _cursor.getString(_cursorIndexOfHiddenStopPortName);
                                }
                                _tmpPort_2 = new CodeNamePair(_tmpCode_7, _tmpName_7);
                            }
                            // HiddenStop takes the port, then arrival date-time, then departure
                            // date-time. Arrival before departure matches the column order, but
                            // the port moves from last place to first.
                            _tmpHiddenStop = new HiddenStop(_tmpPort_2, _tmpArrivalDateTime, _tmpDepartureDateTime);
                        }
                        // Flight's constructor takes 23 positional arguments in an order that
                        // differs from the column order. For example, departure and arrival come
                        // right after isInternational, and each carrier sits beside its flight
                        // number. Several neighbouring arguments share a type, such as the two
                        // String flight numbers, so a reordering mistake here would compile and
                        // silently mix fields.
                        _result = new Flight(_tmpId, _tmpFlightId, _tmpRecordLocator, _tmpType, _tmpJourneyId, _tmpJourneyRoute, _tmpIsInternational, _tmpDeparture, _tmpArrival, _tmpOperatedBy, _tmpMarketingCarrier, _tmpMarketingFlightNumber, _tmpOperatingCarrier, _tmpOperatingFlightNumber, _tmpEquipment, _tmpCabin, _tmpFareClass, _tmpFareBrand, _tmpActionCode, _tmpOnlineCheckIn, _tmpCounterCheckIn, _tmpFlightMileage, _tmpHiddenStop);
                    } else {
                        // No matching row: returning null makes the Maybe complete empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup throws or a
                    // constructor fails partway through mapping.
                    _cursor.close();
                }
            }

            // Returns the pooled query to its pool only when this callable is garbage collected.
            // The Maybe may be subscribed any number of times, and each subscription needs the
            // bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists every flight that shares a record locator, ordered by departure date text. A new list
     * is built on each subscription. When no rows match, the result is an empty list, not an
     * error.
     */
    @Override
    public Single<List<Flight>> getFlightsByRecordLocator(final String recordLocator) {
        // departure_date is text, so ORDER BY compares characters. That gives time order only if
        // every stored value uses the same fixed-width, most-significant-first format. Rows with a
        // NULL departure_date come first, because SQLite treats NULL as smallest in ascending
        // order. Rows with equal dates have no guaranteed order among themselves.
        final String _sql = "SELECT * FROM flight WHERE record_locator = ? ORDER BY departure_date";
        // One placeholder, so the pooled query is sized for a single argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordLocator);
        // RxRoom.createSingle wraps the callable, so each subscription runs the query and emits
        // the list as the Single's value. The list may be empty. If the query or the mapping
        // throws, the Single signals an error instead.
        return RxRoom.createSingle(new Callable<List<Flight>>() {
            @Override
            @Nullable
            public List<Flight> call() throws Exception {
                final Cursor _cursor = DBUtil.query(FlightDaoImpl.this.database, _statement, false, null);
                try {
                    // The same 41 column lookups as in getFlight. They run once per subscription,
                    // before the loop, not once per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
                    final int _cursorIndexOfJourneyRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyRoute");
                    final int _cursorIndexOfIsInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_international");
                    final int _cursorIndexOfOperatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "operated_by");
                    final int _cursorIndexOfMarketingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_flight_number");
                    final int _cursorIndexOfOperatingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_flight_number");
                    final int _cursorIndexOfFareClass = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_class");
                    final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
                    final int _cursorIndexOfFlightMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_mileage");
                    final int _cursorIndexOfDepartureDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                    final int _cursorIndexOfDepartureTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timezone");
                    final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
                    final int _cursorIndexOfDeparturePortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_code");
                    final int _cursorIndexOfDeparturePortName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_name");
                    final int _cursorIndexOfArrivalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
                    final int _cursorIndexOfArrivalTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timezone");
                    final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
                    final int _cursorIndexOfArrivalPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_code");
                    final int _cursorIndexOfArrivalPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_name");
                    final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_code");
                    final int _cursorIndexOfMarketingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_name");
                    final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_code");
                    final int _cursorIndexOfOperatingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_name");
                    final int _cursorIndexOfEquipmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_code");
                    final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_name");
                    final int _cursorIndexOfCabinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_code");
                    final int _cursorIndexOfCabinName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_name");
                    final int _cursorIndexOfFareBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_code");
                    final int _cursorIndexOfFareBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_name");
                    final int _cursorIndexOfCheckinonlineOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_open");
                    final int _cursorIndexOfCheckinonlineClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_close");
                    final int _cursorIndexOfCheckincounterOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_open");
                    final int _cursorIndexOfCheckincounterClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_close");
                    final int _cursorIndexOfHiddenStopArrivalDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_arrivalDateTime");
                    final int _cursorIndexOfHiddenStopDepartureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_departureDateTime");
                    final int _cursorIndexOfHiddenStopPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_code");
                    final int _cursorIndexOfHiddenStopPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_name");
                    // The list is pre-sized to the cursor's row count, so adding every row needs
                    // no growth.
                    final List<Flight> _result = new ArrayList<Flight>(_cursor.getCount());
                    // The cursor starts before the first row. The first moveToNext lands on row
                    // one, and the loop ends when moveToNext returns false after the last row. An
                    // empty result skips the loop entirely.
                    while (_cursor.moveToNext()) {
                        final Flight _item;
                        final int _tmpId;
                        // Each row is decoded in full on its own, and new objects are constructed
                        // for every row, so no nested object is shared between two list items.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFlightId;
                        _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                        final String _tmpRecordLocator;
                        _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpJourneyId;
                        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                            _tmpJourneyId = null;
                        } else {
                            _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                        }
                        final String _tmpJourneyRoute;
                        if (_cursor.isNull(_cursorIndexOfJourneyRoute)) {
                            _tmpJourneyRoute = null;
                        } else {
                            _tmpJourneyRoute = _cursor.getString(_cursorIndexOfJourneyRoute);
                        }
                        final Boolean _tmpIsInternational;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
                        }
                        _tmpIsInternational = _tmp == null ? null : _tmp != 0;
                        final String _tmpOperatedBy;
                        if (_cursor.isNull(_cursorIndexOfOperatedBy)) {
                            _tmpOperatedBy = null;
                        } else {
                            _tmpOperatedBy = _cursor.getString(_cursorIndexOfOperatedBy);
                        }
                        final String _tmpMarketingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfMarketingFlightNumber)) {
                            _tmpMarketingFlightNumber = null;
                        } else {
                            _tmpMarketingFlightNumber = _cursor.getString(_cursorIndexOfMarketingFlightNumber);
                        }
                        final String _tmpOperatingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfOperatingFlightNumber)) {
                            _tmpOperatingFlightNumber = null;
                        } else {
                            _tmpOperatingFlightNumber = _cursor.getString(_cursorIndexOfOperatingFlightNumber);
                        }
                        final String _tmpFareClass;
                        if (_cursor.isNull(_cursorIndexOfFareClass)) {
                            _tmpFareClass = null;
                        } else {
                            _tmpFareClass = _cursor.getString(_cursorIndexOfFareClass);
                        }
                        final String _tmpActionCode;
                        if (_cursor.isNull(_cursorIndexOfActionCode)) {
                            _tmpActionCode = null;
                        } else {
                            _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
                        }
                        final Integer _tmpFlightMileage;
                        if (_cursor.isNull(_cursorIndexOfFlightMileage)) {
                            _tmpFlightMileage = null;
                        } else {
                            _tmpFlightMileage = _cursor.getInt(_cursorIndexOfFlightMileage);
                        }
                        final Schedule _tmpDeparture;
                        // Departure is rebuilt for each row by the any-column-present rule. Two
                        // rows with identical departure columns give two separate Schedule objects
                        // holding the same field values.
                        if (!_cursor.isNull(_cursorIndexOfDepartureDateText) || !_cursor.isNull(_cursorIndexOfDepartureTimezone) || !_cursor.isNull(_cursorIndexOfDepartureTerminal) || !_cursor.isNull(_cursorIndexOfDeparturePortCode) || !_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                            final CodeNamePair _tmpPort;
                            final String _tmpDateText;
                            if (_cursor.isNull(_cursorIndexOfDepartureDateText)) {
                                _tmpDateText = null;
                            } else {
                                _tmpDateText = _cursor.getString(_cursorIndexOfDepartureDateText);
                            }
                            final String _tmpTimezone;
                            if (_cursor.isNull(_cursorIndexOfDepartureTimezone)) {
                                _tmpTimezone = null;
                            } else {
                                _tmpTimezone = _cursor.getString(_cursorIndexOfDepartureTimezone);
                            }
                            final String _tmpTerminal;
                            if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
                                _tmpTerminal = null;
                            } else {
                                _tmpTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
                            }
                            if (_cursor.isNull(_cursorIndexOfDeparturePortCode) && _cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                _tmpPort = null;
                            } else {
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfDeparturePortCode);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfDeparturePortName);
                                }
                                _tmpPort = new CodeNamePair(_tmpCode, _tmpName);
                            }
                            _tmpDeparture = new Schedule(_tmpPort, _tmpDateText, _tmpTimezone, _tmpTerminal);
                        } else {
                            _tmpDeparture = null;
                        }
                        final Schedule _tmpArrival;
                        // Arrival follows the same rule. Example: a row with only
                        // arrival_port_name set gives a Schedule with null date text, timezone and
                        // terminal, holding a port whose code is null.
                        if (!_cursor.isNull(_cursorIndexOfArrivalDateText) || !_cursor.isNull(_cursorIndexOfArrivalTimezone) || !_cursor.isNull(_cursorIndexOfArrivalTerminal) || !_cursor.isNull(_cursorIndexOfArrivalPortCode) || !_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                            final CodeNamePair _tmpPort_1;
                            final String _tmpDateText_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalDateText)) {
                                _tmpDateText_1 = null;
                            } else {
                                _tmpDateText_1 = _cursor.getString(_cursorIndexOfArrivalDateText);
                            }
                            final String _tmpTimezone_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTimezone)) {
                                _tmpTimezone_1 = null;
                            } else {
                                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfArrivalTimezone);
                            }
                            final String _tmpTerminal_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
                                _tmpTerminal_1 = null;
                            } else {
                                _tmpTerminal_1 = _cursor.getString(_cursorIndexOfArrivalTerminal);
                            }
                            if (_cursor.isNull(_cursorIndexOfArrivalPortCode) && _cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                _tmpPort_1 = null;
                            } else {
                                final String _tmpCode_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortCode)) {
                                    _tmpCode_1 = null;
                                } else {
                                    _tmpCode_1 = _cursor.getString(_cursorIndexOfArrivalPortCode);
                                }
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfArrivalPortName);
                                }
                                _tmpPort_1 = new CodeNamePair(_tmpCode_1, _tmpName_1);
                            }
                            _tmpArrival = new Schedule(_tmpPort_1, _tmpDateText_1, _tmpTimezone_1, _tmpTerminal_1);
                        } else {
                            _tmpArrival = null;
                        }
                        final CodeNamePair _tmpMarketingCarrier;
                        if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                            _tmpMarketingCarrier = null;
                        } else {
                            final String _tmpCode_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode)) {
                                _tmpCode_2 = null;
                            } else {
                                _tmpCode_2 = _cursor.getString(_cursorIndexOfMarketingCarrierCode);
                            }
                            final String _tmpName_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                                _tmpName_2 = null;
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfMarketingCarrierName);
                            }
                            _tmpMarketingCarrier = new CodeNamePair(_tmpCode_2, _tmpName_2);
                        }
                        final CodeNamePair _tmpOperatingCarrier;
                        if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                            _tmpOperatingCarrier = null;
                        } else {
                            final String _tmpCode_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode)) {
                                _tmpCode_3 = null;
                            } else {
                                _tmpCode_3 = _cursor.getString(_cursorIndexOfOperatingCarrierCode);
                            }
                            final String _tmpName_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                                _tmpName_3 = null;
                            } else {
                                _tmpName_3 = _cursor.getString(_cursorIndexOfOperatingCarrierName);
                            }
                            _tmpOperatingCarrier = new CodeNamePair(_tmpCode_3, _tmpName_3);
                        }
                        final CodeNamePair _tmpEquipment;
                        if (_cursor.isNull(_cursorIndexOfEquipmentCode) && _cursor.isNull(_cursorIndexOfEquipmentName)) {
                            _tmpEquipment = null;
                        } else {
                            final String _tmpCode_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentCode)) {
                                _tmpCode_4 = null;
                            } else {
                                _tmpCode_4 = _cursor.getString(_cursorIndexOfEquipmentCode);
                            }
                            final String _tmpName_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
                                _tmpName_4 = null;
                            } else {
                                _tmpName_4 = _cursor.getString(_cursorIndexOfEquipmentName);
                            }
                            _tmpEquipment = new CodeNamePair(_tmpCode_4, _tmpName_4);
                        }
                        final CodeNamePair _tmpCabin;
                        if (_cursor.isNull(_cursorIndexOfCabinCode) && _cursor.isNull(_cursorIndexOfCabinName)) {
                            _tmpCabin = null;
                        } else {
                            final String _tmpCode_5;
                            if (_cursor.isNull(_cursorIndexOfCabinCode)) {
                                _tmpCode_5 = null;
                            } else {
                                _tmpCode_5 = _cursor.getString(_cursorIndexOfCabinCode);
                            }
                            final String _tmpName_5;
                            if (_cursor.isNull(_cursorIndexOfCabinName)) {
                                _tmpName_5 = null;
                            } else {
                                _tmpName_5 = _cursor.getString(_cursorIndexOfCabinName);
                            }
                            _tmpCabin = new CodeNamePair(_tmpCode_5, _tmpName_5);
                        }
                        final CodeNamePair _tmpFareBrand;
                        if (_cursor.isNull(_cursorIndexOfFareBrandCode) && _cursor.isNull(_cursorIndexOfFareBrandName)) {
                            _tmpFareBrand = null;
                        } else {
                            final String _tmpCode_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandCode)) {
                                _tmpCode_6 = null;
                            } else {
                                _tmpCode_6 = _cursor.getString(_cursorIndexOfFareBrandCode);
                            }
                            final String _tmpName_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandName)) {
                                _tmpName_6 = null;
                            } else {
                                _tmpName_6 = _cursor.getString(_cursorIndexOfFareBrandName);
                            }
                            _tmpFareBrand = new CodeNamePair(_tmpCode_6, _tmpName_6);
                        }
                        final CheckInTimes _tmpOnlineCheckIn;
                        // Online check-in for this row: for example, open 30 and close NULL give
                        // CheckInTimes(30, null).
                        if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen) && _cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                            _tmpOnlineCheckIn = null;
                        } else {
                            final Integer _tmpOpen;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen)) {
                                _tmpOpen = null;
                            } else {
                                _tmpOpen = _cursor.getInt(_cursorIndexOfCheckinonlineOpen);
                            }
                            final Integer _tmpClose;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                                _tmpClose = null;
                            } else {
                                _tmpClose = _cursor.getInt(_cursorIndexOfCheckinonlineClose);
                            }
                            _tmpOnlineCheckIn = new CheckInTimes(_tmpOpen, _tmpClose);
                        }
                        final CheckInTimes _tmpCounterCheckIn;
                        if (_cursor.isNull(_cursorIndexOfCheckincounterOpen) && _cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                            _tmpCounterCheckIn = null;
                        } else {
                            final Integer _tmpOpen_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterOpen)) {
                                _tmpOpen_1 = null;
                            } else {
                                _tmpOpen_1 = _cursor.getInt(_cursorIndexOfCheckincounterOpen);
                            }
                            final Integer _tmpClose_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                                _tmpClose_1 = null;
                            } else {
                                _tmpClose_1 = _cursor.getInt(_cursorIndexOfCheckincounterClose);
                            }
                            _tmpCounterCheckIn = new CheckInTimes(_tmpOpen_1, _tmpClose_1);
                        }
                        final HiddenStop _tmpHiddenStop;
                        // Example for one row: hidden_stop_port_code present and the other three
                        // columns NULL. The result is a HiddenStop with null times and a port
                        // whose name is null.
                        if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                            _tmpHiddenStop = null;
                        } else {
                            final String _tmpArrivalDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime)) {
                                _tmpArrivalDateTime = null;
                            } else {
                                _tmpArrivalDateTime = _cursor.getString(_cursorIndexOfHiddenStopArrivalDateTime);
                            }
                            final String _tmpDepartureDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime)) {
                                _tmpDepartureDateTime = null;
                            } else {
                                _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfHiddenStopDepartureDateTime);
                            }
                            final CodeNamePair _tmpPort_2;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                _tmpPort_2 = null;
                            } else {
                                final String _tmpCode_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode)) {
                                    _tmpCode_7 = null;
                                } else {
                                    _tmpCode_7 = _cursor.getString(_cursorIndexOfHiddenStopPortCode);
                                }
                                final String _tmpName_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                    _tmpName_7 = null;
                                } else {
                                    _tmpName_7 = _cursor.getString(_cursorIndexOfHiddenStopPortName);
                                }
                                _tmpPort_2 = new CodeNamePair(_tmpCode_7, _tmpName_7);
                            }
                            _tmpHiddenStop = new HiddenStop(_tmpPort_2, _tmpArrivalDateTime, _tmpDepartureDateTime);
                        }
                        // Built with the same 23-argument order as in getFlight. Any change to
                        // Flight's constructor must be made in all three query methods.
                        _item = new Flight(_tmpId, _tmpFlightId, _tmpRecordLocator, _tmpType, _tmpJourneyId, _tmpJourneyRoute, _tmpIsInternational, _tmpDeparture, _tmpArrival, _tmpOperatedBy, _tmpMarketingCarrier, _tmpMarketingFlightNumber, _tmpOperatingCarrier, _tmpOperatingFlightNumber, _tmpEquipment, _tmpCabin, _tmpFareClass, _tmpFareBrand, _tmpActionCode, _tmpOnlineCheckIn, _tmpCounterCheckIn, _tmpFlightMileage, _tmpHiddenStop);
                        // Items are appended in cursor order, which carries the ORDER BY
                        // departure_date into the returned list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after all rows are read, or at the first exception,
                    // whichever comes first.
                    _cursor.close();
                }
            }

            // Keeps the bound query alive for repeated subscriptions and returns it to the pool
            // once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds flights by number and carrier code. A row matches if the two values equal either its
     * marketing number and code or its operating number and code. A row matching both pairs still
     * appears once. There is no ORDER BY, so the result order is whatever SQLite returns.
     */
    @Override
    public Single<List<Flight>> searchFlightsByNumberAndCarrier(final String flightNumber,
            final String carrier) {
        // Both comparisons are exact, case-sensitive text equality with no wildcards. Example with
        // flightNumber 123 and carrier XY: a row marketed as 123/XY but operated as 456/ZZ
        // matches. A row marketed as 123/AB and operated as 999/XY does not, since each branch
        // needs number and code from the same side. A NULL column never equals a bound value. The
        // leading newline and indentation are plain whitespace to SQLite.
        final String _sql = "\n" +
                "        SELECT * FROM flight\n" +
                "        WHERE (marketing_flight_number = ?\n" +
                "            AND marketing_carrier_code = ?)\n" +
                "        OR (operating_flight_number = ?\n" +
                "            AND operating_carrier_code = ?)\n" +
                "        ";
        // Four placeholders for two distinct values, because each value appears once in each
        // branch of the OR.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Positions 1 and 3 receive flightNumber, and positions 2 and 4 receive carrier, following
        // the alternating placeholder order in the SQL. Each argument is bound twice because
        // SQLite numbers every ? separately.
        _statement.bindString(_argIndex, flightNumber);
        _argIndex = 2;
        _statement.bindString(_argIndex, carrier);
        _argIndex = 3;
        _statement.bindString(_argIndex, flightNumber);
        _argIndex = 4;
        _statement.bindString(_argIndex, carrier);
        // Runs like the other list query: nothing executes until subscription, and each
        // subscription reads the table afresh with the same four bound values.
        return RxRoom.createSingle(new Callable<List<Flight>>() {
            @Override
            @Nullable
            public List<Flight> call() throws Exception {
                final Cursor _cursor = DBUtil.query(FlightDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_id");
                    final int _cursorIndexOfJourneyRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyRoute");
                    final int _cursorIndexOfIsInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_international");
                    final int _cursorIndexOfOperatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "operated_by");
                    final int _cursorIndexOfMarketingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_flight_number");
                    final int _cursorIndexOfOperatingFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_flight_number");
                    final int _cursorIndexOfFareClass = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_class");
                    final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
                    final int _cursorIndexOfFlightMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_mileage");
                    final int _cursorIndexOfDepartureDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                    final int _cursorIndexOfDepartureTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timezone");
                    final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
                    final int _cursorIndexOfDeparturePortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_code");
                    final int _cursorIndexOfDeparturePortName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_name");
                    final int _cursorIndexOfArrivalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
                    final int _cursorIndexOfArrivalTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timezone");
                    final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
                    final int _cursorIndexOfArrivalPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_code");
                    final int _cursorIndexOfArrivalPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_name");
                    final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_code");
                    final int _cursorIndexOfMarketingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_carrier_name");
                    final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_code");
                    final int _cursorIndexOfOperatingCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_carrier_name");
                    final int _cursorIndexOfEquipmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_code");
                    final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_name");
                    final int _cursorIndexOfCabinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_code");
                    final int _cursorIndexOfCabinName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_name");
                    final int _cursorIndexOfFareBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_code");
                    final int _cursorIndexOfFareBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_name");
                    final int _cursorIndexOfCheckinonlineOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_open");
                    final int _cursorIndexOfCheckinonlineClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_online_close");
                    final int _cursorIndexOfCheckincounterOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_open");
                    final int _cursorIndexOfCheckincounterClose = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_counter_close");
                    final int _cursorIndexOfHiddenStopArrivalDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_arrivalDateTime");
                    final int _cursorIndexOfHiddenStopDepartureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_departureDateTime");
                    final int _cursorIndexOfHiddenStopPortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_code");
                    final int _cursorIndexOfHiddenStopPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_stop_port_name");
                    // Pre-sized from the cursor's row count. A search with no hits gives an empty
                    // list.
                    final List<Flight> _result = new ArrayList<Flight>(_cursor.getCount());
                    // Each matching row becomes one Flight, whichever branch of the OR it matched
                    // through.
                    while (_cursor.moveToNext()) {
                        final Flight _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFlightId;
                        _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                        final String _tmpRecordLocator;
                        _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpJourneyId;
                        if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                            _tmpJourneyId = null;
                        } else {
                            _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                        }
                        final String _tmpJourneyRoute;
                        if (_cursor.isNull(_cursorIndexOfJourneyRoute)) {
                            _tmpJourneyRoute = null;
                        } else {
                            _tmpJourneyRoute = _cursor.getString(_cursorIndexOfJourneyRoute);
                        }
                        final Boolean _tmpIsInternational;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
                        }
                        _tmpIsInternational = _tmp == null ? null : _tmp != 0;
                        final String _tmpOperatedBy;
                        if (_cursor.isNull(_cursorIndexOfOperatedBy)) {
                            _tmpOperatedBy = null;
                        } else {
                            _tmpOperatedBy = _cursor.getString(_cursorIndexOfOperatedBy);
                        }
                        final String _tmpMarketingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfMarketingFlightNumber)) {
                            _tmpMarketingFlightNumber = null;
                        } else {
                            _tmpMarketingFlightNumber = _cursor.getString(_cursorIndexOfMarketingFlightNumber);
                        }
                        final String _tmpOperatingFlightNumber;
                        if (_cursor.isNull(_cursorIndexOfOperatingFlightNumber)) {
                            _tmpOperatingFlightNumber = null;
                        } else {
                            _tmpOperatingFlightNumber = _cursor.getString(_cursorIndexOfOperatingFlightNumber);
                        }
                        final String _tmpFareClass;
                        if (_cursor.isNull(_cursorIndexOfFareClass)) {
                            _tmpFareClass = null;
                        } else {
                            _tmpFareClass = _cursor.getString(_cursorIndexOfFareClass);
                        }
                        final String _tmpActionCode;
                        if (_cursor.isNull(_cursorIndexOfActionCode)) {
                            _tmpActionCode = null;
                        } else {
                            _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
                        }
                        final Integer _tmpFlightMileage;
                        if (_cursor.isNull(_cursorIndexOfFlightMileage)) {
                            _tmpFlightMileage = null;
                        } else {
                            _tmpFlightMileage = _cursor.getInt(_cursorIndexOfFlightMileage);
                        }
                        final Schedule _tmpDeparture;
                        // Departure for a search hit is decoded exactly as in the other queries. A
                        // search result and a getFlight result for the same row therefore carry
                        // the same nested values.
                        if (!_cursor.isNull(_cursorIndexOfDepartureDateText) || !_cursor.isNull(_cursorIndexOfDepartureTimezone) || !_cursor.isNull(_cursorIndexOfDepartureTerminal) || !_cursor.isNull(_cursorIndexOfDeparturePortCode) || !_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                            final CodeNamePair _tmpPort;
                            final String _tmpDateText;
                            if (_cursor.isNull(_cursorIndexOfDepartureDateText)) {
                                _tmpDateText = null;
                            } else {
                                _tmpDateText = _cursor.getString(_cursorIndexOfDepartureDateText);
                            }
                            final String _tmpTimezone;
                            if (_cursor.isNull(_cursorIndexOfDepartureTimezone)) {
                                _tmpTimezone = null;
                            } else {
                                _tmpTimezone = _cursor.getString(_cursorIndexOfDepartureTimezone);
                            }
                            final String _tmpTerminal;
                            if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
                                _tmpTerminal = null;
                            } else {
                                _tmpTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
                            }
                            if (_cursor.isNull(_cursorIndexOfDeparturePortCode) && _cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                _tmpPort = null;
                            } else {
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfDeparturePortCode);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfDeparturePortName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfDeparturePortName);
                                }
                                _tmpPort = new CodeNamePair(_tmpCode, _tmpName);
                            }
                            _tmpDeparture = new Schedule(_tmpPort, _tmpDateText, _tmpTimezone, _tmpTerminal);
                        } else {
                            _tmpDeparture = null;
                        }
                        final Schedule _tmpArrival;
                        if (!_cursor.isNull(_cursorIndexOfArrivalDateText) || !_cursor.isNull(_cursorIndexOfArrivalTimezone) || !_cursor.isNull(_cursorIndexOfArrivalTerminal) || !_cursor.isNull(_cursorIndexOfArrivalPortCode) || !_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                            final CodeNamePair _tmpPort_1;
                            final String _tmpDateText_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalDateText)) {
                                _tmpDateText_1 = null;
                            } else {
                                _tmpDateText_1 = _cursor.getString(_cursorIndexOfArrivalDateText);
                            }
                            final String _tmpTimezone_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTimezone)) {
                                _tmpTimezone_1 = null;
                            } else {
                                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfArrivalTimezone);
                            }
                            final String _tmpTerminal_1;
                            if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
                                _tmpTerminal_1 = null;
                            } else {
                                _tmpTerminal_1 = _cursor.getString(_cursorIndexOfArrivalTerminal);
                            }
                            if (_cursor.isNull(_cursorIndexOfArrivalPortCode) && _cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                _tmpPort_1 = null;
                            } else {
                                final String _tmpCode_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortCode)) {
                                    _tmpCode_1 = null;
                                } else {
                                    _tmpCode_1 = _cursor.getString(_cursorIndexOfArrivalPortCode);
                                }
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalPortName)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfArrivalPortName);
                                }
                                _tmpPort_1 = new CodeNamePair(_tmpCode_1, _tmpName_1);
                            }
                            _tmpArrival = new Schedule(_tmpPort_1, _tmpDateText_1, _tmpTimezone_1, _tmpTerminal_1);
                        } else {
                            _tmpArrival = null;
                        }
                        final CodeNamePair _tmpMarketingCarrier;
                        // This is the same column pair the search filtered on. For a row that
                        // matched through the marketing branch, the decoded marketing carrier code
                        // equals the carrier argument.
                        if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                            _tmpMarketingCarrier = null;
                        } else {
                            final String _tmpCode_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode)) {
                                _tmpCode_2 = null;
                            } else {
                                _tmpCode_2 = _cursor.getString(_cursorIndexOfMarketingCarrierCode);
                            }
                            final String _tmpName_2;
                            if (_cursor.isNull(_cursorIndexOfMarketingCarrierName)) {
                                _tmpName_2 = null;
                            } else {
                                _tmpName_2 = _cursor.getString(_cursorIndexOfMarketingCarrierName);
                            }
                            _tmpMarketingCarrier = new CodeNamePair(_tmpCode_2, _tmpName_2);
                        }
                        final CodeNamePair _tmpOperatingCarrier;
                        // A row that matched only through the operating branch has its operating
                        // carrier code equal to the carrier argument. Its marketing pair may hold
                        // anything, including two NULLs that decode to a null pair.
                        if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                            _tmpOperatingCarrier = null;
                        } else {
                            final String _tmpCode_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode)) {
                                _tmpCode_3 = null;
                            } else {
                                _tmpCode_3 = _cursor.getString(_cursorIndexOfOperatingCarrierCode);
                            }
                            final String _tmpName_3;
                            if (_cursor.isNull(_cursorIndexOfOperatingCarrierName)) {
                                _tmpName_3 = null;
                            } else {
                                _tmpName_3 = _cursor.getString(_cursorIndexOfOperatingCarrierName);
                            }
                            _tmpOperatingCarrier = new CodeNamePair(_tmpCode_3, _tmpName_3);
                        }
                        final CodeNamePair _tmpEquipment;
                        if (_cursor.isNull(_cursorIndexOfEquipmentCode) && _cursor.isNull(_cursorIndexOfEquipmentName)) {
                            _tmpEquipment = null;
                        } else {
                            final String _tmpCode_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentCode)) {
                                _tmpCode_4 = null;
                            } else {
                                _tmpCode_4 = _cursor.getString(_cursorIndexOfEquipmentCode);
                            }
                            final String _tmpName_4;
                            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
                                _tmpName_4 = null;
                            } else {
                                _tmpName_4 = _cursor.getString(_cursorIndexOfEquipmentName);
                            }
                            _tmpEquipment = new CodeNamePair(_tmpCode_4, _tmpName_4);
                        }
                        final CodeNamePair _tmpCabin;
                        if (_cursor.isNull(_cursorIndexOfCabinCode) && _cursor.isNull(_cursorIndexOfCabinName)) {
                            _tmpCabin = null;
                        } else {
                            final String _tmpCode_5;
                            if (_cursor.isNull(_cursorIndexOfCabinCode)) {
                                _tmpCode_5 = null;
                            } else {
                                _tmpCode_5 = _cursor.getString(_cursorIndexOfCabinCode);
                            }
                            final String _tmpName_5;
                            if (_cursor.isNull(_cursorIndexOfCabinName)) {
                                _tmpName_5 = null;
                            } else {
                                _tmpName_5 = _cursor.getString(_cursorIndexOfCabinName);
                            }
                            _tmpCabin = new CodeNamePair(_tmpCode_5, _tmpName_5);
                        }
                        final CodeNamePair _tmpFareBrand;
                        if (_cursor.isNull(_cursorIndexOfFareBrandCode) && _cursor.isNull(_cursorIndexOfFareBrandName)) {
                            _tmpFareBrand = null;
                        } else {
                            final String _tmpCode_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandCode)) {
                                _tmpCode_6 = null;
                            } else {
                                _tmpCode_6 = _cursor.getString(_cursorIndexOfFareBrandCode);
                            }
                            final String _tmpName_6;
                            if (_cursor.isNull(_cursorIndexOfFareBrandName)) {
                                _tmpName_6 = null;
                            } else {
                                _tmpName_6 = _cursor.getString(_cursorIndexOfFareBrandName);
                            }
                            _tmpFareBrand = new CodeNamePair(_tmpCode_6, _tmpName_6);
                        }
                        final CheckInTimes _tmpOnlineCheckIn;
                        if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen) && _cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                            _tmpOnlineCheckIn = null;
                        } else {
                            final Integer _tmpOpen;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineOpen)) {
                                _tmpOpen = null;
                            } else {
                                _tmpOpen = _cursor.getInt(_cursorIndexOfCheckinonlineOpen);
                            }
                            final Integer _tmpClose;
                            if (_cursor.isNull(_cursorIndexOfCheckinonlineClose)) {
                                _tmpClose = null;
                            } else {
                                _tmpClose = _cursor.getInt(_cursorIndexOfCheckinonlineClose);
                            }
                            _tmpOnlineCheckIn = new CheckInTimes(_tmpOpen, _tmpClose);
                        }
                        final CheckInTimes _tmpCounterCheckIn;
                        if (_cursor.isNull(_cursorIndexOfCheckincounterOpen) && _cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                            _tmpCounterCheckIn = null;
                        } else {
                            final Integer _tmpOpen_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterOpen)) {
                                _tmpOpen_1 = null;
                            } else {
                                _tmpOpen_1 = _cursor.getInt(_cursorIndexOfCheckincounterOpen);
                            }
                            final Integer _tmpClose_1;
                            if (_cursor.isNull(_cursorIndexOfCheckincounterClose)) {
                                _tmpClose_1 = null;
                            } else {
                                _tmpClose_1 = _cursor.getInt(_cursorIndexOfCheckincounterClose);
                            }
                            _tmpCounterCheckIn = new CheckInTimes(_tmpOpen_1, _tmpClose_1);
                        }
                        final HiddenStop _tmpHiddenStop;
                        if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime) && _cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                            _tmpHiddenStop = null;
                        } else {
                            final String _tmpArrivalDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopArrivalDateTime)) {
                                _tmpArrivalDateTime = null;
                            } else {
                                _tmpArrivalDateTime = _cursor.getString(_cursorIndexOfHiddenStopArrivalDateTime);
                            }
                            final String _tmpDepartureDateTime;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopDepartureDateTime)) {
                                _tmpDepartureDateTime = null;
                            } else {
                                _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfHiddenStopDepartureDateTime);
                            }
                            final CodeNamePair _tmpPort_2;
                            if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode) && _cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                _tmpPort_2 = null;
                            } else {
                                final String _tmpCode_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortCode)) {
                                    _tmpCode_7 = null;
                                } else {
                                    _tmpCode_7 = _cursor.getString(_cursorIndexOfHiddenStopPortCode);
                                }
                                final String _tmpName_7;
                                if (_cursor.isNull(_cursorIndexOfHiddenStopPortName)) {
                                    _tmpName_7 = null;
                                } else {
                                    _tmpName_7 = _cursor.getString(_cursorIndexOfHiddenStopPortName);
                                }
                                _tmpPort_2 = new CodeNamePair(_tmpCode_7, _tmpName_7);
                            }
                            _tmpHiddenStop = new HiddenStop(_tmpPort_2, _tmpArrivalDateTime, _tmpDepartureDateTime);
                        }
                        // One Flight per row, built with the same argument order as in the other
                        // two queries.
                        _item = new Flight(_tmpId, _tmpFlightId, _tmpRecordLocator, _tmpType, _tmpJourneyId, _tmpJourneyRoute, _tmpIsInternational, _tmpDeparture, _tmpArrival, _tmpOperatedBy, _tmpMarketingCarrier, _tmpMarketingFlightNumber, _tmpOperatingCarrier, _tmpOperatingFlightNumber, _tmpEquipment, _tmpCabin, _tmpFareClass, _tmpFareBrand, _tmpActionCode, _tmpOnlineCheckIn, _tmpCounterCheckIn, _tmpFlightMileage, _tmpHiddenStop);
                        _result.add(_item);
                    }
                    // The list is returned unsorted; any order a caller relies on has to come from
                    // sorting it afterwards.
                    return _result;
                } finally {
                    // Closing here releases the cursor on both the normal path and the exception
                    // path.
                    _cursor.close();
                }
            }

            // Returns the four-argument pooled query to its pool once the callable is collected,
            // after the last possible subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Overwrites the stored row that matches the flight's flight_id and record_locator with all of
     * the flight's current fields, inside a transaction. It returns the number of rows changed,
     * which is 0 when no row has that key. Like insertFlight it is protected.
     */
    @Override
    protected int updateFlight(final Flight flight) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE once, returning the affected-row count.
            // An OR ABORT constraint failure throws from here and skips the success mark.
            final int _total = this.updateAdapter.handle(flight);
            // The transaction is marked for commit only after the update has run without throwing.
            this.database.setTransactionSuccessful();
            return _total;
        }
        finally {
            // Commits if the transaction was marked successful and rolls back otherwise. It runs
            // before the count reaches the caller.
            this.database.endTransaction();
        }
    }
}
