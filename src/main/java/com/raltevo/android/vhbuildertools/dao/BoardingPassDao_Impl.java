/*
 * Stores BoardingPass records in the boarding_pass table through Room and reads them back, joined
 * with passenger and flight data, as a stream that re-emits when those tables change. The
 * constructor builds two statement adapters once and keeps them for the life of this object: one
 * inserts with OR IGNORE, the other updates by the three-column key. Both flatten the nested
 * Schedule, NamedCode, Passenger and Barcode objects into fixed column positions, binding NULL to
 * every column of an absent object. The query reverses that mapping, rebuilding a nested object
 * only when at least one of its columns is non-null, and wraps each pass with loyalty and flight
 * fields in BoardingPassDetails. Every write and every read runs inside a transaction on the
 * shared RoomDatabase.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.BoardingPass;
import com.raltevo.android.vhbuildertools.model.BoardingPass.Barcode;
import com.raltevo.android.vhbuildertools.model.BoardingPass.NamedCode;
import com.raltevo.android.vhbuildertools.model.BoardingPass.Passenger;
import com.raltevo.android.vhbuildertools.model.BoardingPass.Schedule;
import com.raltevo.android.vhbuildertools.model.Passenger.Loyalty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of BoardingPassDao: the abstract insert and update hooks run the adapters
 * inside a transaction, and replaceBoardingPasses keeps the superclass body but wraps it in one
 * transaction.
 */
@SuppressWarnings("unchecked")
public final class BoardingPassDao_Impl extends BoardingPassDao {
  /**
   * Database handle shared by both adapters and every method; each adapter is created against it,
   * so all statements and transactions here belong to this one database.
   */
  private final RoomDatabase __db;

  /**
   * Binds a BoardingPass into the 45 placeholders of the INSERT OR IGNORE statement; used only by
   * insertBoardingPass.
   */
  private final EntityInsertionAdapter<BoardingPass> __insertionAdapterOfBoardingPass;

  /**
   * Used here only for updates, since its query is an UPDATE; it binds 45 SET values and then the
   * 3 key values of the WHERE clause, 48 placeholders in all.
   */
  private final EntityDeletionOrUpdateAdapter<BoardingPass> __deletionOrUpdateAdapterOfBoardingPass;

  /**
   * Only stores the database and builds the two adapters; no SQL runs here, and the adapters ask
   * for their statement text through createQuery when they prepare a statement.
   */
  public BoardingPassDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Positions bound below follow the column list in createQuery one for one, so adding, removing
    // or reordering a column needs the same change in both places and in the update binder.
    this.__insertionAdapterOfBoardingPass = new EntityInsertionAdapter<BoardingPass>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardingPass value) {
        // The three key columns are bound with no null check, so every BoardingPass handed to
        // insert or update must carry a record locator, passenger id and flight id.
        statement.bindString(1, value.getRecordLocator());
        statement.bindString(2, value.getPassengerId());
        statement.bindString(3, value.getFlightId());
        // Each nullable scalar uses the same rule: NULL when the getter returns null, the value
        // otherwise; positions 4 to 21 are the flat columns from flight_status to status_note.
        if (value.getFlightStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFlightStatus());
        }
        if (value.getGate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGate());
        }
        if (value.getArrivalGate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getArrivalGate());
        }
        if (value.getBoardingTimeText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBoardingTimeText());
        }
        if (value.getCarrierCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCarrierCode());
        }
        if (value.getFlightNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFlightNumber());
        }
        if (value.getBookingClass() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBookingClass());
        }
        if (value.getCheckInStatusText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCheckInStatusText());
        }
        if (value.getFareBasisCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getFareBasisCode());
        }
        if (value.getSeat() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSeat());
        }
        if (value.getWebLink() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWebLink());
        }
        if (value.getGlobalPassengerId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getGlobalPassengerId());
        }
        if (value.getNameAssociationId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNameAssociationId());
        }
        // Check-in sequence id is an Integer; the null test comes before bindLong because unboxing
        // a null Integer would throw, and a value such as 7 is widened and stored as 7.
        if (value.getCheckInSequenceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getCheckInSequenceId());
        }
        if (value.getDepartureStatusText() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDepartureStatusText());
        }
        if (value.getArrivalStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getArrivalStatus());
        }
        if (value.getDisplayStatusText() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDisplayStatusText());
        }
        if (value.getStatusNote() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getStatusNote());
        }
        // Departure schedule occupies positions 22 to 25 (date, estimated date, port code, port
        // name); the getter is read once into a local so the null test and the reads see the same
        // object.
        final Schedule _tmpDeparture = value.getDeparture();
        if (_tmpDeparture != null) {
          if (_tmpDeparture.getDateText() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpDeparture.getDateText());
          }
          if (_tmpDeparture.getEstimatedDateText() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDeparture.getEstimatedDateText());
          }
          // Port is nested one level deeper: a departure that has dates but no port still writes
          // its dates to 22 and 23 and NULL to 24 and 25.
          final NamedCode _tmpDeparturePort = _tmpDeparture.getPort();
          if (_tmpDeparturePort != null) {
            if (_tmpDeparturePort.getCode() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpDeparturePort.getCode());
            }
            if (_tmpDeparturePort.getName() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpDeparturePort.getName());
            }
          } else {
            statement.bindNull(24);
            statement.bindNull(25);
          }
        } else {
          // Absent departure writes NULL to all four columns; the reader treats four NULLs as no
          // departure, so a Schedule whose fields are all null is stored the same way and comes
          // back as null rather than as an empty Schedule.
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Arrival schedule mirrors the departure layout at positions 26 to 29, with its port in 28
        // and 29.
        final Schedule _tmpArrival = value.getArrival();
        if (_tmpArrival != null) {
          if (_tmpArrival.getDateText() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpArrival.getDateText());
          }
          if (_tmpArrival.getEstimatedDateText() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpArrival.getEstimatedDateText());
          }
          final NamedCode _tmpArrivalPort = _tmpArrival.getPort();
          if (_tmpArrivalPort != null) {
            if (_tmpArrivalPort.getCode() == null) {
              statement.bindNull(28);
            } else {
              statement.bindString(28, _tmpArrivalPort.getCode());
            }
            if (_tmpArrivalPort.getName() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmpArrivalPort.getName());
            }
          } else {
            statement.bindNull(28);
            statement.bindNull(29);
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
        // Fare brand is a code/name pair at 30 and 31; a null fare brand and one with both fields
        // null are stored alike and both read back as null.
        final NamedCode _tmpFareBrand = value.getFareBrand();
        if (_tmpFareBrand != null) {
          if (_tmpFareBrand.getCode() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpFareBrand.getCode());
          }
          if (_tmpFareBrand.getName() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpFareBrand.getName());
          }
        } else {
          statement.bindNull(30);
          statement.bindNull(31);
        }
        // Cabin uses the same code/name pair layout at 32 and 33.
        final NamedCode _tmpCabin = value.getCabin();
        if (_tmpCabin != null) {
          if (_tmpCabin.getCode() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpCabin.getCode());
          }
          if (_tmpCabin.getName() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpCabin.getName());
          }
        } else {
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // Passenger name fields fill 34 to 37 in the order title, given name, surname, date of
        // birth.
        final Passenger _tmpPassenger = value.getPassenger();
        if (_tmpPassenger != null) {
          if (_tmpPassenger.getTitle() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpPassenger.getTitle());
          }
          if (_tmpPassenger.getGivenName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpPassenger.getGivenName());
          }
          if (_tmpPassenger.getSurname() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpPassenger.getSurname());
          }
          if (_tmpPassenger.getDateOfBirth() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpPassenger.getDateOfBirth());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Infant reuses the Passenger type with the same four fields, written to the infant_
        // columns at 38 to 41.
        final Passenger _tmpInfant = value.getInfant();
        if (_tmpInfant != null) {
          if (_tmpInfant.getTitle() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpInfant.getTitle());
          }
          if (_tmpInfant.getGivenName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpInfant.getGivenName());
          }
          if (_tmpInfant.getSurname() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpInfant.getSurname());
          }
          if (_tmpInfant.getDateOfBirth() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpInfant.getDateOfBirth());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Barcode fills the last four positions, 42 to 45, so the statement ends at 45
        // placeholders.
        final Barcode _tmpBarcode = value.getBarcode();
        if (_tmpBarcode != null) {
          if (_tmpBarcode.getFormatCode() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpBarcode.getFormatCode());
          }
          if (_tmpBarcode.getTicketType() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpBarcode.getTicketType());
          }
          if (_tmpBarcode.getPassengerName() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpBarcode.getPassengerName());
          }
          if (_tmpBarcode.getData() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpBarcode.getData());
          }
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
      }

      // Column list and placeholder count here must match the bind positions above: 45 columns and
      // 45 question marks.
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would conflict with a constraint on the table, such as an
        // existing row with the same key, is skipped without an error and the stored row keeps its
        // old values.
        return "INSERT OR IGNORE INTO `boarding_pass` (`record_locator`,`passenger_id`,`flight_id`,`flight_status`,`gate`,`arrival_gate`,`boarding_time`,`carrier_code`,`flight_number`,`booking_class`,`check_in_status`,`fare_basis_code`,`seat`,`web_link`,`global_passenger_id`,`name_association_id`,`check_in_sequence_id`,`departure_status`,`arrival_status`,`display_status`,`status_note`,`departure_date`,`departure_estimated_date`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_estimated_date`,`arrival_port_code`,`arrival_port_name`,`fare_brand_code`,`fare_brand_name`,`cabin_code`,`cabin_name`,`passenger_title`,`passenger_given_name`,`passenger_surname`,`passenger_date_of_birth`,`infant_title`,`infant_given_name`,`infant_surname`,`infant_date_of_birth`,`barcode_format_code`,`barcode_ticket_type`,`barcode_passenger_name`,`barcode_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Positions 1 to 45 bind exactly as the insert adapter does; only the three WHERE positions at
    // the end are extra, so both binders must change together.
    this.__deletionOrUpdateAdapterOfBoardingPass = new EntityDeletionOrUpdateAdapter<BoardingPass>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardingPass value) {
        // Key columns are again bound without a null check, both here as SET values and below as
        // WHERE values.
        statement.bindString(1, value.getRecordLocator());
        statement.bindString(2, value.getPassengerId());
        statement.bindString(3, value.getFlightId());
        if (value.getFlightStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFlightStatus());
        }
        if (value.getGate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGate());
        }
        if (value.getArrivalGate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getArrivalGate());
        }
        if (value.getBoardingTimeText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBoardingTimeText());
        }
        if (value.getCarrierCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCarrierCode());
        }
        if (value.getFlightNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFlightNumber());
        }
        if (value.getBookingClass() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBookingClass());
        }
        if (value.getCheckInStatusText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCheckInStatusText());
        }
        if (value.getFareBasisCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getFareBasisCode());
        }
        if (value.getSeat() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSeat());
        }
        if (value.getWebLink() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWebLink());
        }
        if (value.getGlobalPassengerId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getGlobalPassengerId());
        }
        if (value.getNameAssociationId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNameAssociationId());
        }
        if (value.getCheckInSequenceId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getCheckInSequenceId());
        }
        if (value.getDepartureStatusText() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDepartureStatusText());
        }
        if (value.getArrivalStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getArrivalStatus());
        }
        if (value.getDisplayStatusText() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDisplayStatusText());
        }
        if (value.getStatusNote() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getStatusNote());
        }
        // Departure again takes positions 22 to 25, NULL for each column when the schedule or its
        // port is absent.
        final Schedule _tmpDeparture = value.getDeparture();
        if (_tmpDeparture != null) {
          if (_tmpDeparture.getDateText() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpDeparture.getDateText());
          }
          if (_tmpDeparture.getEstimatedDateText() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDeparture.getEstimatedDateText());
          }
          final NamedCode _tmpDeparturePort = _tmpDeparture.getPort();
          if (_tmpDeparturePort != null) {
            if (_tmpDeparturePort.getCode() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpDeparturePort.getCode());
            }
            if (_tmpDeparturePort.getName() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpDeparturePort.getName());
            }
          } else {
            statement.bindNull(24);
            statement.bindNull(25);
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Arrival again takes positions 26 to 29, matching the SET list order in createQuery.
        final Schedule _tmpArrival = value.getArrival();
        if (_tmpArrival != null) {
          if (_tmpArrival.getDateText() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpArrival.getDateText());
          }
          if (_tmpArrival.getEstimatedDateText() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpArrival.getEstimatedDateText());
          }
          final NamedCode _tmpArrivalPort = _tmpArrival.getPort();
          if (_tmpArrivalPort != null) {
            if (_tmpArrivalPort.getCode() == null) {
              statement.bindNull(28);
            } else {
              statement.bindString(28, _tmpArrivalPort.getCode());
            }
            if (_tmpArrivalPort.getName() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmpArrivalPort.getName());
            }
          } else {
            statement.bindNull(28);
            statement.bindNull(29);
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
        // Fare brand and cabin take 30 to 33, as in the insert binder.
        final NamedCode _tmpFareBrand = value.getFareBrand();
        if (_tmpFareBrand != null) {
          if (_tmpFareBrand.getCode() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpFareBrand.getCode());
          }
          if (_tmpFareBrand.getName() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpFareBrand.getName());
          }
        } else {
          statement.bindNull(30);
          statement.bindNull(31);
        }
        final NamedCode _tmpCabin = value.getCabin();
        if (_tmpCabin != null) {
          if (_tmpCabin.getCode() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpCabin.getCode());
          }
          if (_tmpCabin.getName() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpCabin.getName());
          }
        } else {
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // Passenger and infant take 34 to 41 in title, given name, surname, date of birth order.
        final Passenger _tmpPassenger = value.getPassenger();
        if (_tmpPassenger != null) {
          if (_tmpPassenger.getTitle() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpPassenger.getTitle());
          }
          if (_tmpPassenger.getGivenName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpPassenger.getGivenName());
          }
          if (_tmpPassenger.getSurname() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpPassenger.getSurname());
          }
          if (_tmpPassenger.getDateOfBirth() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpPassenger.getDateOfBirth());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final Passenger _tmpInfant = value.getInfant();
        if (_tmpInfant != null) {
          if (_tmpInfant.getTitle() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpInfant.getTitle());
          }
          if (_tmpInfant.getGivenName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpInfant.getGivenName());
          }
          if (_tmpInfant.getSurname() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpInfant.getSurname());
          }
          if (_tmpInfant.getDateOfBirth() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpInfant.getDateOfBirth());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Barcode fills 42 to 45, the last of the SET values.
        final Barcode _tmpBarcode = value.getBarcode();
        if (_tmpBarcode != null) {
          if (_tmpBarcode.getFormatCode() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpBarcode.getFormatCode());
          }
          if (_tmpBarcode.getTicketType() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpBarcode.getTicketType());
          }
          if (_tmpBarcode.getPassengerName() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpBarcode.getPassengerName());
          }
          if (_tmpBarcode.getData() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpBarcode.getData());
          }
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        // WHERE values come from the same object as the SET values, so the row updated is the one
        // whose key equals the object's key and the key columns are rewritten with the values they
        // already hold; this statement cannot move a row to a different key.
        statement.bindString(46, value.getRecordLocator());
        statement.bindString(47, value.getPassengerId());
        statement.bindString(48, value.getFlightId());
      }

      // SET columns follow the insert column order, then the WHERE clause adds the three key
      // columns.
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception and undo its
        // changes; an update that matches no row is not an error and simply changes zero rows.
        return "UPDATE OR ABORT `boarding_pass` SET `record_locator` = ?,`passenger_id` = ?,`flight_id` = ?,`flight_status` = ?,`gate` = ?,`arrival_gate` = ?,`boarding_time` = ?,`carrier_code` = ?,`flight_number` = ?,`booking_class` = ?,`check_in_status` = ?,`fare_basis_code` = ?,`seat` = ?,`web_link` = ?,`global_passenger_id` = ?,`name_association_id` = ?,`check_in_sequence_id` = ?,`departure_status` = ?,`arrival_status` = ?,`display_status` = ?,`status_note` = ?,`departure_date` = ?,`departure_estimated_date` = ?,`departure_port_code` = ?,`departure_port_name` = ?,`arrival_date` = ?,`arrival_estimated_date` = ?,`arrival_port_code` = ?,`arrival_port_name` = ?,`fare_brand_code` = ?,`fare_brand_name` = ?,`cabin_code` = ?,`cabin_name` = ?,`passenger_title` = ?,`passenger_given_name` = ?,`passenger_surname` = ?,`passenger_date_of_birth` = ?,`infant_title` = ?,`infant_given_name` = ?,`infant_surname` = ?,`infant_date_of_birth` = ?,`barcode_format_code` = ?,`barcode_ticket_type` = ?,`barcode_passenger_name` = ?,`barcode_data` = ? WHERE `record_locator` = ? AND `passenger_id` = ? AND `flight_id` = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column here maps directly to a String or integer, so this
   * DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row, since the statement then inserts
   * nothing.
   */
  @Override
  protected long insertBoardingPass(final BoardingPass boardingPass) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commit happens only if this returns normally; an exception skips setTransactionSuccessful,
      // so endTransaction in the finally block rolls the insert back.
      final long _result = __insertionAdapterOfBoardingPass.insertAndReturnId(boardingPass);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds a Flowable that emits the checked-in passes of one flight in one booking and emits
   * again when any of the three tables changes; each emission is a fresh list, empty when nothing
   * matches.
   */
  @Override
  public io.reactivex.Flowable<List<BoardingPassDetails>> getBoardingPassDetails(
      final String recordLocator, final String flightId) {
    // boarding_pass joins passenger on record locator and passenger id; flight is constrained only
    // by the same two arguments, so each pass row pairs with every flight row holding that record
    // locator and flight id; only the three listed check-in statuses pass the filter, and rows
    // come back sorted by passenger id.
    final String _sql = "SELECT boarding_pass.*, passenger.program_id, passenger.membership_id, passenger.tier, flight.is_international, flight.departure_terminal FROM boarding_pass, passenger, flight WHERE boarding_pass.check_in_status in ('CHECKED_IN','ON_PRIORITY_LIST','ON_BOARD') AND boarding_pass.record_locator = ? AND boarding_pass.flight_id = ? AND boarding_pass.record_locator = passenger.record_locator AND boarding_pass.passenger_id = passenger.id AND flight.record_locator = ? AND flight.flight_id = ? ORDER BY passenger_id";
    // Takes a pooled statement sized for four bound arguments; it is released only in finalize
    // below, because every re-run of the query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each argument appears twice in the SQL, so recordLocator fills placeholders 1 and 3 and
    // flightId fills 2 and 4; swapping either pair would filter the wrong table.
    _statement.bindString(_argIndex, recordLocator);
    _argIndex = 2;
    _statement.bindString(_argIndex, flightId);
    _argIndex = 3;
    _statement.bindString(_argIndex, recordLocator);
    _argIndex = 4;
    _statement.bindString(_argIndex, flightId);
    // The true flag asks Room to run the callable in a transaction, and the three table names are
    // the ones watched for invalidation, so a write to boarding_pass, passenger or flight triggers
    // a new query and a new list.
    return RxRoom.createFlowable(__db, true, new String[] {"boarding_pass", "passenger", "flight"},
        new Callable<List<BoardingPassDetails>>() {
          @Override
          @NonNull
          public List<BoardingPassDetails> call() throws Exception {
            // Whole result is read under one transaction; the inner finally closes the cursor
            // first and the outer finally then ends the transaction, even when mapping throws.
            __db.beginTransaction();
            try {
              // Queries with maybeCopy false and no cancellation signal, so the cursor from the
              // database is read directly.
              final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
              try {
                // Column positions are looked up by name once per query rather than per row;
                // getColumnIndexOrThrow throws if a selected name is missing, so every name here
                // must stay unique across the SELECT list.
                final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
                final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                final int _cursorIndexOfFlightStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_status");
                final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
                final int _cursorIndexOfArrivalGate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_gate");
                final int _cursorIndexOfBoardingTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_time");
                final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_code");
                final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
                final int _cursorIndexOfBookingClass = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_class");
                final int _cursorIndexOfCheckInStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_status");
                final int _cursorIndexOfFareBasisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_basis_code");
                final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link");
                final int _cursorIndexOfGlobalPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "global_passenger_id");
                final int _cursorIndexOfNameAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_association_id");
                final int _cursorIndexOfCheckInSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_sequence_id");
                final int _cursorIndexOfDepartureStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_status");
                final int _cursorIndexOfArrivalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_status");
                final int _cursorIndexOfDisplayStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_status");
                final int _cursorIndexOfStatusNote = CursorUtil.getColumnIndexOrThrow(_cursor, "status_note");
                // Suffixes _1 to _3 separate columns that map to same-named fields: departure and
                // arrival dates and ports, fare brand and cabin code/name pairs, passenger and
                // infant name fields.
                final int _cursorIndexOfDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                final int _cursorIndexOfEstimatedDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_estimated_date");
                final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_code");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_name");
                final int _cursorIndexOfDateText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
                final int _cursorIndexOfEstimatedDateText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_estimated_date");
                final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_code");
                final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_name");
                final int _cursorIndexOfCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_code");
                final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_brand_name");
                final int _cursorIndexOfCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_code");
                final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin_name");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_title");
                final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_given_name");
                final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_surname");
                final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_date_of_birth");
                final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_title");
                final int _cursorIndexOfGivenName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_given_name");
                final int _cursorIndexOfSurname_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_surname");
                final int _cursorIndexOfDateOfBirth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_date_of_birth");
                final int _cursorIndexOfFormatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format_code");
                final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_ticket_type");
                final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_passenger_name");
                final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_data");
                // These five columns are not part of BoardingPass: program_id, membership_id and
                // tier come from passenger, is_international and departure_terminal from flight.
                final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                final int _cursorIndexOfIsInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "is_international");
                final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
                // Sized from the row count; with no matching rows the loop body never runs and the
                // callable returns an empty list, never null.
                final List<BoardingPassDetails> _result = new ArrayList<BoardingPassDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                  // is_international is stored as an integer and read in two steps: NULL stays
                  // null, 0 becomes false and any other value, say 1 or 2, becomes true.
                  final Boolean _tmpIsInternational;
                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
                  }
                  if (_tmp == null) {
                    _tmpIsInternational = null;
                  } else {
                    _tmpIsInternational = _tmp != 0;
                  }
                  // Departure terminal is a nullable string read straight from the flight table.
                  final String _tmpDepartureTerminal;
                  if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
                    _tmpDepartureTerminal = null;
                  } else {
                    _tmpDepartureTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
                  }
                  // No boarding pass object is built when every one of its 45 columns is NULL; the
                  // row still produces a BoardingPassDetails, with a null pass.
                  final BoardingPass _item;
                  // A row whose boarding pass columns are all null yields no boarding pass
                  if (!(_cursor.isNull(_cursorIndexOfRecordLocator) && _cursor.isNull(_cursorIndexOfPassengerId) && _cursor.isNull(_cursorIndexOfFlightId) && _cursor.isNull(_cursorIndexOfFlightStatus) && _cursor.isNull(_cursorIndexOfGate) && _cursor.isNull(_cursorIndexOfArrivalGate) && _cursor.isNull(_cursorIndexOfBoardingTimeText) && _cursor.isNull(_cursorIndexOfCarrierCode) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfBookingClass) && _cursor.isNull(_cursorIndexOfCheckInStatusText) && _cursor.isNull(_cursorIndexOfFareBasisCode) && _cursor.isNull(_cursorIndexOfSeat) && _cursor.isNull(_cursorIndexOfWebLink) && _cursor.isNull(_cursorIndexOfGlobalPassengerId) && _cursor.isNull(_cursorIndexOfNameAssociationId) && _cursor.isNull(_cursorIndexOfCheckInSequenceId) && _cursor.isNull(_cursorIndexOfDepartureStatusText) && _cursor.isNull(_cursorIndexOfArrivalStatus) && _cursor.isNull(_cursorIndexOfDisplayStatusText) && _cursor.isNull(_cursorIndexOfStatusNote) && (_cursor.isNull(_cursorIndexOfDateText) && _cursor.isNull(_cursorIndexOfEstimatedDateText) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfDateText_1) && _cursor.isNull(_cursorIndexOfEstimatedDateText_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfName_2)) && (_cursor.isNull(_cursorIndexOfCode_3) && _cursor.isNull(_cursorIndexOfName_3)) && (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfGivenName) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfDateOfBirth)) && (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfGivenName_1) && _cursor.isNull(_cursorIndexOfSurname_1) && _cursor.isNull(_cursorIndexOfDateOfBirth_1)) && (_cursor.isNull(_cursorIndexOfFormatCode) && _cursor.isNull(_cursorIndexOfTicketType) && _cursor.isNull(_cursorIndexOfPassengerName) && _cursor.isNull(_cursorIndexOfData)))) {
                    final String _tmpRecordLocator;
                    // Key columns are read without a null test, unlike every other column.
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpPassengerId;
                    _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                    final String _tmpFlightId;
                    _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                    // Each nullable string column below maps NULL to null and anything else to the
                    // stored string.
                    final String _tmpFlightStatus;
                    if (_cursor.isNull(_cursorIndexOfFlightStatus)) {
                      _tmpFlightStatus = null;
                    } else {
                      _tmpFlightStatus = _cursor.getString(_cursorIndexOfFlightStatus);
                    }
                    final String _tmpGate;
                    if (_cursor.isNull(_cursorIndexOfGate)) {
                      _tmpGate = null;
                    } else {
                      _tmpGate = _cursor.getString(_cursorIndexOfGate);
                    }
                    final String _tmpArrivalGate;
                    if (_cursor.isNull(_cursorIndexOfArrivalGate)) {
                      _tmpArrivalGate = null;
                    } else {
                      _tmpArrivalGate = _cursor.getString(_cursorIndexOfArrivalGate);
                    }
                    final String _tmpBoardingTimeText;
                    if (_cursor.isNull(_cursorIndexOfBoardingTimeText)) {
                      _tmpBoardingTimeText = null;
                    } else {
                      _tmpBoardingTimeText = _cursor.getString(_cursorIndexOfBoardingTimeText);
                    }
                    final String _tmpCarrierCode;
                    if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                      _tmpCarrierCode = null;
                    } else {
                      _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
                    }
                    final String _tmpFlightNumber;
                    if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                      _tmpFlightNumber = null;
                    } else {
                      _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                    }
                    final String _tmpBookingClass;
                    if (_cursor.isNull(_cursorIndexOfBookingClass)) {
                      _tmpBookingClass = null;
                    } else {
                      _tmpBookingClass = _cursor.getString(_cursorIndexOfBookingClass);
                    }
                    final String _tmpCheckInStatusText;
                    if (_cursor.isNull(_cursorIndexOfCheckInStatusText)) {
                      _tmpCheckInStatusText = null;
                    } else {
                      _tmpCheckInStatusText = _cursor.getString(_cursorIndexOfCheckInStatusText);
                    }
                    final String _tmpFareBasisCode;
                    if (_cursor.isNull(_cursorIndexOfFareBasisCode)) {
                      _tmpFareBasisCode = null;
                    } else {
                      _tmpFareBasisCode = _cursor.getString(_cursorIndexOfFareBasisCode);
                    }
                    final String _tmpSeat;
                    if (_cursor.isNull(_cursorIndexOfSeat)) {
                      _tmpSeat = null;
                    } else {
                      _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
                    }
                    final String _tmpWebLink;
                    if (_cursor.isNull(_cursorIndexOfWebLink)) {
                      _tmpWebLink = null;
                    } else {
                      _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                    }
                    final String _tmpGlobalPassengerId;
                    if (_cursor.isNull(_cursorIndexOfGlobalPassengerId)) {
                      _tmpGlobalPassengerId = null;
                    } else {
                      _tmpGlobalPassengerId = _cursor.getString(_cursorIndexOfGlobalPassengerId);
                    }
                    final String _tmpNameAssociationId;
                    if (_cursor.isNull(_cursorIndexOfNameAssociationId)) {
                      _tmpNameAssociationId = null;
                    } else {
                      _tmpNameAssociationId = _cursor.getString(_cursorIndexOfNameAssociationId);
                    }
                    // Sequence id is read with getInt and boxed, so NULL stays null and a stored 7
                    // comes back as 7.
                    final Integer _tmpCheckInSequenceId;
                    if (_cursor.isNull(_cursorIndexOfCheckInSequenceId)) {
                      _tmpCheckInSequenceId = null;
                    } else {
                      _tmpCheckInSequenceId = _cursor.getInt(_cursorIndexOfCheckInSequenceId);
                    }
                    final String _tmpDepartureStatusText;
                    if (_cursor.isNull(_cursorIndexOfDepartureStatusText)) {
                      _tmpDepartureStatusText = null;
                    } else {
                      _tmpDepartureStatusText = _cursor.getString(_cursorIndexOfDepartureStatusText);
                    }
                    final String _tmpArrivalStatus;
                    if (_cursor.isNull(_cursorIndexOfArrivalStatus)) {
                      _tmpArrivalStatus = null;
                    } else {
                      _tmpArrivalStatus = _cursor.getString(_cursorIndexOfArrivalStatus);
                    }
                    final String _tmpDisplayStatusText;
                    if (_cursor.isNull(_cursorIndexOfDisplayStatusText)) {
                      _tmpDisplayStatusText = null;
                    } else {
                      _tmpDisplayStatusText = _cursor.getString(_cursorIndexOfDisplayStatusText);
                    }
                    final String _tmpStatusNote;
                    if (_cursor.isNull(_cursorIndexOfStatusNote)) {
                      _tmpStatusNote = null;
                    } else {
                      _tmpStatusNote = _cursor.getString(_cursorIndexOfStatusNote);
                    }
                    final Schedule _tmpDeparture;
                    // Departure is rebuilt if any of its four columns is non-null; for example a
                    // non-null departure_date with the other three NULL yields a Schedule holding
                    // that date, a null estimated date and a null port.
                    if (!(_cursor.isNull(_cursorIndexOfDateText) && _cursor.isNull(_cursorIndexOfEstimatedDateText) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
                      final String _tmpDateText;
                      if (_cursor.isNull(_cursorIndexOfDateText)) {
                        _tmpDateText = null;
                      } else {
                        _tmpDateText = _cursor.getString(_cursorIndexOfDateText);
                      }
                      final String _tmpEstimatedDateText;
                      if (_cursor.isNull(_cursorIndexOfEstimatedDateText)) {
                        _tmpEstimatedDateText = null;
                      } else {
                        _tmpEstimatedDateText = _cursor.getString(_cursorIndexOfEstimatedDateText);
                      }
                      final NamedCode _tmpPort;
                      // Port is rebuilt only when code or name is non-null, so a schedule can
                      // exist with a null port.
                      if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                          _tmpCode = null;
                        } else {
                          _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                          _tmpName = null;
                        } else {
                          _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _tmpPort = new NamedCode(_tmpCode,_tmpName);
                      } else {
                        _tmpPort = null;
                      }
                      // Schedule takes date, port, estimated date in that order, which differs
                      // from the column order date, estimated date, port.
                      _tmpDeparture = new Schedule(_tmpDateText,_tmpPort,_tmpEstimatedDateText);
                    } else {
                      _tmpDeparture = null;
                    }
                    final Schedule _tmpArrival;
                    // Arrival is rebuilt from its four columns by the same rule as departure.
                    if (!(_cursor.isNull(_cursorIndexOfDateText_1) && _cursor.isNull(_cursorIndexOfEstimatedDateText_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_1))) {
                      final String _tmpDateText_1;
                      if (_cursor.isNull(_cursorIndexOfDateText_1)) {
                        _tmpDateText_1 = null;
                      } else {
                        _tmpDateText_1 = _cursor.getString(_cursorIndexOfDateText_1);
                      }
                      final String _tmpEstimatedDateText_1;
                      if (_cursor.isNull(_cursorIndexOfEstimatedDateText_1)) {
                        _tmpEstimatedDateText_1 = null;
                      } else {
                        _tmpEstimatedDateText_1 = _cursor.getString(_cursorIndexOfEstimatedDateText_1);
                      }
                      final NamedCode _tmpPort_1;
                      if (!(_cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfName_1))) {
                        final String _tmpCode_1;
                        if (_cursor.isNull(_cursorIndexOfCode_1)) {
                          _tmpCode_1 = null;
                        } else {
                          _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
                        }
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName_1)) {
                          _tmpName_1 = null;
                        } else {
                          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                        }
                        _tmpPort_1 = new NamedCode(_tmpCode_1,_tmpName_1);
                      } else {
                        _tmpPort_1 = null;
                      }
                      _tmpArrival = new Schedule(_tmpDateText_1,_tmpPort_1,_tmpEstimatedDateText_1);
                    } else {
                      _tmpArrival = null;
                    }
                    final NamedCode _tmpFareBrand;
                    // Fare brand exists only when its code or name column is non-null; NamedCode
                    // takes code before name.
                    if (!(_cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfName_2))) {
                      final String _tmpCode_2;
                      if (_cursor.isNull(_cursorIndexOfCode_2)) {
                        _tmpCode_2 = null;
                      } else {
                        _tmpCode_2 = _cursor.getString(_cursorIndexOfCode_2);
                      }
                      final String _tmpName_2;
                      if (_cursor.isNull(_cursorIndexOfName_2)) {
                        _tmpName_2 = null;
                      } else {
                        _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                      }
                      _tmpFareBrand = new NamedCode(_tmpCode_2,_tmpName_2);
                    } else {
                      _tmpFareBrand = null;
                    }
                    final NamedCode _tmpCabin;
                    // Cabin follows the same code/name rule as the fare brand.
                    if (!(_cursor.isNull(_cursorIndexOfCode_3) && _cursor.isNull(_cursorIndexOfName_3))) {
                      final String _tmpCode_3;
                      if (_cursor.isNull(_cursorIndexOfCode_3)) {
                        _tmpCode_3 = null;
                      } else {
                        _tmpCode_3 = _cursor.getString(_cursorIndexOfCode_3);
                      }
                      final String _tmpName_3;
                      if (_cursor.isNull(_cursorIndexOfName_3)) {
                        _tmpName_3 = null;
                      } else {
                        _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
                      }
                      _tmpCabin = new NamedCode(_tmpCode_3,_tmpName_3);
                    } else {
                      _tmpCabin = null;
                    }
                    final Passenger _tmpPassenger;
                    // Passenger exists when any of title, given name, surname or date of birth is
                    // non-null.
                    if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfGivenName) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfDateOfBirth))) {
                      final String _tmpTitle;
                      if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                      } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                      }
                      final String _tmpGivenName;
                      if (_cursor.isNull(_cursorIndexOfGivenName)) {
                        _tmpGivenName = null;
                      } else {
                        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
                      }
                      final String _tmpSurname;
                      if (_cursor.isNull(_cursorIndexOfSurname)) {
                        _tmpSurname = null;
                      } else {
                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                      }
                      final String _tmpDateOfBirth;
                      if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                        _tmpDateOfBirth = null;
                      } else {
                        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                      }
                      _tmpPassenger = new Passenger(_tmpTitle,_tmpGivenName,_tmpSurname,_tmpDateOfBirth);
                    } else {
                      _tmpPassenger = null;
                    }
                    final Passenger _tmpInfant;
                    // Infant is built by the same rule from the infant_ columns, so a pass without
                    // an infant reads back with a null infant.
                    if (!(_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfGivenName_1) && _cursor.isNull(_cursorIndexOfSurname_1) && _cursor.isNull(_cursorIndexOfDateOfBirth_1))) {
                      final String _tmpTitle_1;
                      if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                        _tmpTitle_1 = null;
                      } else {
                        _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                      }
                      final String _tmpGivenName_1;
                      if (_cursor.isNull(_cursorIndexOfGivenName_1)) {
                        _tmpGivenName_1 = null;
                      } else {
                        _tmpGivenName_1 = _cursor.getString(_cursorIndexOfGivenName_1);
                      }
                      final String _tmpSurname_1;
                      if (_cursor.isNull(_cursorIndexOfSurname_1)) {
                        _tmpSurname_1 = null;
                      } else {
                        _tmpSurname_1 = _cursor.getString(_cursorIndexOfSurname_1);
                      }
                      final String _tmpDateOfBirth_1;
                      if (_cursor.isNull(_cursorIndexOfDateOfBirth_1)) {
                        _tmpDateOfBirth_1 = null;
                      } else {
                        _tmpDateOfBirth_1 = _cursor.getString(_cursorIndexOfDateOfBirth_1);
                      }
                      _tmpInfant = new Passenger(_tmpTitle_1,_tmpGivenName_1,_tmpSurname_1,_tmpDateOfBirth_1);
                    } else {
                      _tmpInfant = null;
                    }
                    final Barcode _tmpBarcode;
                    // Barcode exists when any of its four columns is non-null.
                    if (!(_cursor.isNull(_cursorIndexOfFormatCode) && _cursor.isNull(_cursorIndexOfTicketType) && _cursor.isNull(_cursorIndexOfPassengerName) && _cursor.isNull(_cursorIndexOfData))) {
                      final String _tmpFormatCode;
                      if (_cursor.isNull(_cursorIndexOfFormatCode)) {
                        _tmpFormatCode = null;
                      } else {
                        _tmpFormatCode = _cursor.getString(_cursorIndexOfFormatCode);
                      }
                      final String _tmpTicketType;
                      if (_cursor.isNull(_cursorIndexOfTicketType)) {
                        _tmpTicketType = null;
                      } else {
                        _tmpTicketType = _cursor.getString(_cursorIndexOfTicketType);
                      }
                      final String _tmpPassengerName;
                      if (_cursor.isNull(_cursorIndexOfPassengerName)) {
                        _tmpPassengerName = null;
                      } else {
                        _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
                      }
                      final String _tmpData;
                      if (_cursor.isNull(_cursorIndexOfData)) {
                        _tmpData = null;
                      } else {
                        _tmpData = _cursor.getString(_cursorIndexOfData);
                      }
                      _tmpBarcode = new Barcode(_tmpFormatCode,_tmpTicketType,_tmpPassengerName,_tmpData);
                    } else {
                      _tmpBarcode = null;
                    }
                    // Constructor argument order differs from the column order, with nested
                    // objects placed between the scalars; it must match the BoardingPass
                    // constructor exactly since most arguments share the String type and a swap
                    // would still compile.
                    _item = new BoardingPass(_tmpRecordLocator,_tmpPassengerId,_tmpFlightId,_tmpFlightStatus,_tmpDeparture,_tmpArrival,_tmpGate,_tmpArrivalGate,_tmpBoardingTimeText,_tmpCarrierCode,_tmpFlightNumber,_tmpFareBrand,_tmpCabin,_tmpBookingClass,_tmpPassenger,_tmpInfant,_tmpCheckInStatusText,_tmpFareBasisCode,_tmpSeat,_tmpBarcode,_tmpWebLink,_tmpGlobalPassengerId,_tmpNameAssociationId,_tmpCheckInSequenceId,_tmpDepartureStatusText,_tmpArrivalStatus,_tmpDisplayStatusText,_tmpStatusNote);
                  } else {
                    _item = null;
                  }
                  final Loyalty _tmpLoyalty;
                  // Loyalty comes from the passenger table and is null only when program id,
                  // membership id and tier are all NULL.
                  if (!(_cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfMembershipId) && _cursor.isNull(_cursorIndexOfTier))) {
                    final String _tmpProgramId;
                    if (_cursor.isNull(_cursorIndexOfProgramId)) {
                      _tmpProgramId = null;
                    } else {
                      _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                    }
                    final String _tmpMembershipId;
                    if (_cursor.isNull(_cursorIndexOfMembershipId)) {
                      _tmpMembershipId = null;
                    } else {
                      _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
                    }
                    final String _tmpTier;
                    if (_cursor.isNull(_cursorIndexOfTier)) {
                      _tmpTier = null;
                    } else {
                      _tmpTier = _cursor.getString(_cursorIndexOfTier);
                    }
                    _tmpLoyalty = new Loyalty(_tmpProgramId,_tmpMembershipId,_tmpTier);
                  } else {
                    _tmpLoyalty = null;
                  }
                  // Every row adds one entry, whatever the pass or loyalty turned out to be, so
                  // the list size always equals the cursor's row count.
                  _result.add(new BoardingPassDetails(_item,_tmpLoyalty,_tmpIsInternational,_tmpDepartureTerminal));
                }
                // Marks the read transaction successful so endTransaction commits it; if mapping
                // throws first, the mark is skipped and the transaction is rolled back.
                __db.setTransactionSuccessful();
                return _result;
              } finally {
                // Closing the cursor inside the transaction releases it before endTransaction
                // runs.
                _cursor.close();
              }
            } finally {
              __db.endTransaction();
            }
          }

          // Statement is released when the callable is garbage collected rather than after each
          // call, because the Flowable calls the same callable, with the same bound arguments,
          // every time a watched table changes.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Returns how many rows the keyed update changed: 1 when a row with that key exists, 0 when none
   * does.
   */
  @Override
  protected int updateBoardingPass(final BoardingPass activeBoardingPass) {
    // Same suspending-transaction guard as insertBoardingPass.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 48 values and runs the UPDATE; an OR ABORT failure propagates, skips
      // setTransactionSuccessful and so rolls back.
      final int _total = __deletionOrUpdateAdapterOfBoardingPass.handle(activeBoardingPass);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass body in a single transaction so its steps commit together or not at all;
   * if the superclass calls insertBoardingPass or updateBoardingPass, their own begin/end pairs
   * nest inside this one and nothing is committed until it ends.
   */
  @Override
  public void replaceBoardingPasses(final List<BoardingPass> boardingPasses) {
    __db.beginTransaction();
    try {
      // An exception thrown here skips setTransactionSuccessful, so the finally block ends the
      // transaction without success and every change made by the superclass body is rolled back.
      super.replaceBoardingPasses(boardingPasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
