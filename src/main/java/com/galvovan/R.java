package com.galvovan;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int record_green = 0x7f010000;
    }

    public static final class drawable {
        private drawable() {}

        public static int dialog_surface = 0x7f020000;

        public static int health_atmosphere = 0x7f020001;

        public static int health_launcher = 0x7f020002;

        public static int health_mark = 0x7f020003;

        public static int health_monogram = 0x7f020004;

        public static int ic_collector = 0x7f020005;

        public static int ic_ui_activity = 0x7f020006;

        public static int ic_ui_add = 0x7f020007;

        public static int ic_ui_chevron = 0x7f020008;

        public static int ic_ui_devices = 0x7f020009;

        public static int ic_ui_health = 0x7f02000a;

        public static int ic_ui_heart = 0x7f02000b;

        public static int ic_ui_home = 0x7f02000c;

        public static int ic_ui_oxygen = 0x7f02000d;

        public static int ic_ui_settings = 0x7f02000e;

        public static int ic_ui_shield = 0x7f02000f;

        public static int ic_ui_sleep = 0x7f020010;

        public static int ic_ui_sync = 0x7f020011;
    }

    public static final class string {
        private string() {}

        public static int ui_ = 0x7f030000;

        public static int ui_2f_km_0f_estimated_kcal_d_active_min = 0x7f030001;

        public static int ui_a_bluetooth_connection_is_needed_to_start_measuring = 0x7f030002;

        public static int ui_about_my_health = 0x7f030003;

        public static int ui_acknowledgment_too_large = 0x7f030004;

        public static int ui_activity = 0x7f030005;

        public static int ui_address = 0x7f030006;

        public static int ui_allow_nearby_devices_in_app_settings_to_find = 0x7f030007;

        public static int ui_another_account_can_now_link_this_wearable = 0x7f030008;

        public static int ui_asleep = 0x7f030009;

        public static int ui_automatic_connection = 0x7f03000a;

        public static int ui_automatic_measurement = 0x7f03000b;

        public static int ui_automatic_measurements = 0x7f03000c;

        public static int ui_automatic_measurements_paused = 0x7f03000d;

        public static int ui_automatic_readings_on_pulse_every_5_min_15 = 0x7f03000e;

        public static int ui_automatic_refresh_paused = 0x7f03000f;

        public static int ui_awake = 0x7f030010;

        public static int ui_back_to_wearable = 0x7f030011;

        public static int ui_beats_per_minute = 0x7f030012;

        public static int ui_bench_mode_enabled_unverified_firmware = 0x7f030013;

        public static int ui_blood_oxygen = 0x7f030014;

        public static int ui_bluetooth_disconnected = 0x7f030015;

        public static int ui_bluetooth_permission_needed = 0x7f030016;

        public static int ui_bluetooth_permission_revoked = 0x7f030017;

        public static int ui_bluetooth_permission_unavailable = 0x7f030018;

        public static int ui_bluetooth_write_rejected = 0x7f030019;

        public static int ui_bpm = 0x7f03001a;

        public static int ui_bpm_received = 0x7f03001b;

        public static int ui_bpm_unvalidated = 0x7f03001c;

        public static int ui_bring_your_ring_or_band_close_and_turn = 0x7f03001d;

        public static int ui_cancel = 0x7f03001e;

        public static int ui_capture_stopped_could_not_save = 0x7f03001f;

        public static int ui_capture_will_stop_your_pending_readings_will_stay = 0x7f030020;

        public static int ui_cccd_rejected = 0x7f030021;

        public static int ui_change = 0x7f030022;

        public static int ui_charts_day_week_and_month = 0x7f030023;

        public static int ui_check_battery = 0x7f030024;

        public static int ui_check_connection = 0x7f030025;

        public static int ui_checking_status = 0x7f030026;

        public static int ui_checking_sync = 0x7f030027;

        public static int ui_choose_a_device = 0x7f030028;

        public static int ui_choose_file = 0x7f030029;

        public static int ui_close = 0x7f03002a;

        public static int ui_collector_server = 0x7f03002b;

        public static int ui_collector_token = 0x7f03002c;

        public static int ui_confirm_that_the_records_on_this_band_belong = 0x7f03002d;

        public static int ui_confirm_this_phone_in_your_browser_and_return = 0x7f03002e;

        public static int ui_connect_a_wearable = 0x7f03002f;

        public static int ui_connect_the_band_to_download_the_records_saved = 0x7f030030;

        public static int ui_connect_your_v8 = 0x7f030031;

        public static int ui_connect_your_wearable = 0x7f030032;

        public static int ui_connect_your_wearable_alt = 0x7f030033;

        public static int ui_connect_your_wearable_to_measure = 0x7f030034;

        public static int ui_connect_your_wearable_to_turn_on_automatic_measurements = 0x7f030035;

        public static int ui_connected_firmware_unidentified = 0x7f030036;

        public static int ui_connected_identification_only = 0x7f030037;

        public static int ui_connected_identifying_firmware = 0x7f030038;

        public static int ui_connected_to_your_account_ready_to_measure = 0x7f030039;

        public static int ui_connecting = 0x7f03003a;

        public static int ui_connection_and_data = 0x7f03003b;

        public static int ui_connection_and_measurements_follow_your_settings_tap_to = 0x7f03003c;

        public static int ui_connection_lost_during_measurement_reconnect_and_try_again = 0x7f03003d;

        public static int ui_continuous_tracking_is_available_for_the_v8 = 0x7f03003e;

        public static int ui_could_not_connect_please_try_again = 0x7f03003f;

        public static int ui_could_not_connect_wearable_to_your_account = 0x7f030040;

        public static int ui_could_not_enable_notifications = 0x7f030041;

        public static int ui_could_not_export_file = 0x7f030042;

        public static int ui_could_not_load_your_history_check_your_connection = 0x7f030043;

        public static int ui_could_not_open_bluetooth_le = 0x7f030044;

        public static int ui_could_not_open_your_account = 0x7f030045;

        public static int ui_could_not_read_services = 0x7f030046;

        public static int ui_could_not_read_your_history_refresh_to_try = 0x7f030047;

        public static int ui_could_not_refresh = 0x7f030048;

        public static int ui_could_not_save_configuration = 0x7f030049;

        public static int ui_could_not_save_confirmation = 0x7f03004a;

        public static int ui_could_not_save_identity = 0x7f03004b;

        public static int ui_could_not_save_session = 0x7f03004c;

        public static int ui_could_not_save_setting = 0x7f03004d;

        public static int ui_could_not_save_summary = 0x7f03004e;

        public static int ui_could_not_save_the_simulation = 0x7f03004f;

        public static int ui_could_not_save_this_setting = 0x7f030050;

        public static int ui_could_not_save_wearable = 0x7f030051;

        public static int ui_could_not_sign_out = 0x7f030052;

        public static int ui_could_not_sign_out_alt = 0x7f030053;

        public static int ui_could_not_start_bluetooth = 0x7f030054;

        public static int ui_could_not_start_measuring = 0x7f030055;

        public static int ui_could_not_start_sign_in = 0x7f030056;

        public static int ui_could_not_unlink_wearable = 0x7f030057;

        public static int ui_could_not_unlink_wearable_alt = 0x7f030058;

        public static int ui_could_not_verify_the_server_certificate_check_your = 0x7f030059;

        public static int ui_could_not_write_command = 0x7f03005a;

        public static int ui_data_remains_on_your_phone_the_app_will = 0x7f03005b;

        public static int ui_deep = 0x7f03005c;

        public static int ui_device_date = 0x7f03005d;

        public static int ui_device_details = 0x7f03005e;

        public static int ui_device_did_not_respond_during_pairing = 0x7f03005f;

        public static int ui_device_disconnected = 0x7f030060;

        public static int ui_device_readings = 0x7f030061;

        public static int ui_device_time = 0x7f030062;

        public static int ui_devices = 0x7f030063;

        public static int ui_devices_if_yours_is_missing_check_its_battery = 0x7f030064;

        public static int ui_disable_bench_mode = 0x7f030065;

        public static int ui_disconnect = 0x7f030066;

        public static int ui_disconnect_your_current_wearable_before_connecting_another = 0x7f030067;

        public static int ui_disconnected = 0x7f030068;

        public static int ui_discovering_services = 0x7f030069;

        public static int ui_enable_automatic_measurements = 0x7f03006a;

        public static int ui_enable_bench_mode = 0x7f03006b;

        public static int ui_enable_bench_mode_for_this_firmware = 0x7f03006c;

        public static int ui_enable_bench_mode_or_validate_firmware_in_the = 0x7f03006d;

        public static int ui_enables_bench_readings_and_measurements_for_the_selected = 0x7f03006e;

        public static int ui_enter_an_ascii_token_without_spaces = 0x7f03006f;

        public static int ui_estimated_sleep_stages_gray_indicates_missing_minutes = 0x7f030070;

        public static int ui_everything_is_up_to_date = 0x7f030071;

        public static int ui_export_pending_records_jsonl = 0x7f030072;

        public static int ui_export_unencrypted_data = 0x7f030073;

        public static int ui_find_a_device = 0x7f030074;

        public static int ui_finish_the_current_operation_first = 0x7f030075;

        public static int ui_finished_without_a_reading_try_again_and_contact = 0x7f030076;

        public static int ui_firmware_validation_pending = 0x7f030077;

        public static int ui_follow_live_pulse = 0x7f030078;

        public static int ui_generate = 0x7f030079;

        public static int ui_generate_test_data = 0x7f03007a;

        public static int ui_health = 0x7f03007b;

        public static int ui_heart_rate = 0x7f03007c;

        public static int ui_help_guide_spanish = 0x7f03007d;

        public static int ui_history = 0x7f03007e;

        public static int ui_history_not_requested = 0x7f03007f;

        public static int ui_history_updated = 0x7f030080;

        public static int ui_home = 0x7f030081;

        public static int ui_hr = 0x7f030082;

        public static int ui_https_server_url = 0x7f030083;

        public static int ui_if_you_already_have_an_account_use_the = 0x7f030084;

        public static int ui_import_wearable_history = 0x7f030085;

        public static int ui_in_your_browser = 0x7f030086;

        public static int ui_incompatible_bluetooth_characteristics = 0x7f030087;

        public static int ui_incomplete_history_refresh_again = 0x7f030088;

        public static int ui_incomplete_record = 0x7f030089;

        public static int ui_incorrect_phone = 0x7f03008a;

        public static int ui_invalid_access_request = 0x7f03008b;

        public static int ui_invalid_response = 0x7f03008c;

        public static int ui_joint_corp_service_not_found = 0x7f03008d;

        public static int ui_language = 0x7f03008e;

        public static int ui_last_reading = 0x7f03008f;

        public static int ui_latest_device_reading = 0x7f030090;

        public static int ui_leave_the_token_blank_to_keep_the_saved = 0x7f030091;

        public static int ui_light = 0x7f030092;

        public static int ui_live = 0x7f030093;

        public static int ui_live_pulse = 0x7f030094;

        public static int ui_manual_measurements_available_informational_readings = 0x7f030095;

        public static int ui_maximum = 0x7f030096;

        public static int ui_measure_blood_oxygen_60_s = 0x7f030097;

        public static int ui_measure_heart_rate_60_s = 0x7f030098;

        public static int ui_measure_oxygen_60_s = 0x7f030099;

        public static int ui_measure_pulse_60_s = 0x7f03009a;

        public static int ui_measure_spo_60_s = 0x7f03009b;

        public static int ui_measurement_stopped = 0x7f03009c;

        public static int ui_measurement_stopped_you_can_start_another_reading = 0x7f03009d;

        public static int ui_measurements_and_connection = 0x7f03009e;

        public static int ui_measurements_continue_while_connected_even_after_you_leave = 0x7f03009f;

        public static int ui_measuring = 0x7f0300a0;

        public static int ui_measuring_alt = 0x7f0300a1;

        public static int ui_measuring_for_60_seconds_keep_still_with_your = 0x7f0300a2;

        public static int ui_measuring_keep_your_wearable_on = 0x7f0300a3;

        public static int ui_min_asleep_compared_with_the_previous_record = 0x7f0300a4;

        public static int ui_min_missing_within_this_period = 0x7f0300a5;

        public static int ui_my_health_account = 0x7f0300a6;

        public static int ui_my_health_account_alt = 0x7f0300a7;

        public static int ui_my_health_wearable_connection = 0x7f0300a8;

        public static int ui_ncompatible_with_jcring_x3_and_jcvital_v8_n = 0x7f0300a9;

        public static int ui_nearby_wearables = 0x7f0300aa;

        public static int ui_negotiating_bluetooth_packet_size = 0x7f0300ab;

        public static int ui_new_readings_sync_to_your_account_technical_records = 0x7f0300ac;

        public static int ui_nfor_sleep_and_activity_confirm_once_that_the = 0x7f0300ad;

        public static int ui_nlast_confirmation = 0x7f0300ae;

        public static int ui_no_activity_records = 0x7f0300af;

        public static int ui_no_data = 0x7f0300b0;

        public static int ui_no_devices_connected = 0x7f0300b1;

        public static int ui_no_frames_received = 0x7f0300b2;

        public static int ui_no_internet_connection = 0x7f0300b3;

        public static int ui_no_new_records_next_update_in_10_min = 0x7f0300b4;

        public static int ui_no_readings = 0x7f0300b5;

        public static int ui_no_recent_signal = 0x7f0300b6;

        public static int ui_no_sleep_records = 0x7f0300b7;

        public static int ui_no_update_available_checking_again_in_10_min = 0x7f0300b8;

        public static int ui_no_uploads_confirmed = 0x7f0300b9;

        public static int ui_noc_capture_every = 0x7f0300ba;

        public static int ui_not_now = 0x7f0300bb;

        public static int ui_nothing_to_sync_no_upload_has_been_confirmed = 0x7f0300bc;

        public static int ui_nothing_to_sync_the_server_confirmed_the_last = 0x7f0300bd;

        public static int ui_nreceived = 0x7f0300be;

        public static int ui_nsupport_id = 0x7f0300bf;

        public static int ui_ok = 0x7f0300c0;

        public static int ui_open = 0x7f0300c1;

        public static int ui_open_my_health = 0x7f0300c2;

        public static int ui_open_my_health_record = 0x7f0300c3;

        public static int ui_open_settings = 0x7f0300c4;

        public static int ui_open_wearable_to_start_measuring = 0x7f0300c5;

        public static int ui_opening_account_access = 0x7f0300c6;

        public static int ui_oxygen_saturation_spo = 0x7f0300c7;

        public static int ui_packets_waiting_for_completion = 0x7f0300c8;

        public static int ui_partial_download_refresh_again_to_complete_your_history = 0x7f0300c9;

        public static int ui_pause_automatic_measurements = 0x7f0300ca;

        public static int ui_pending_readings_are_encrypted_on_this_phone = 0x7f0300cb;

        public static int ui_pending_records_exported = 0x7f0300cc;

        public static int ui_periodic_capture_off = 0x7f0300cd;

        public static int ui_permission_revoked = 0x7f0300ce;

        public static int ui_phone_identifier = 0x7f0300cf;

        public static int ui_pilot_readings_have_not_been_clinically_validated = 0x7f0300d0;

        public static int ui_preferences_and_connection = 0x7f0300d1;

        public static int ui_preparing_account_connection = 0x7f0300d2;

        public static int ui_preparing_automatic_measurements = 0x7f0300d3;

        public static int ui_preparing_sync = 0x7f0300d4;

        public static int ui_preparing_your_wearable_wait_for_your_account_connection = 0x7f0300d5;

        public static int ui_pulse_every_5_min_15_second_reading_noxygen = 0x7f0300d6;

        public static int ui_pulse_trend_last_3_minutes = 0x7f0300d7;

        public static int ui_pulse_trend_using_readings_received_from_the_wearable = 0x7f0300d8;

        public static int ui_purple_deep_lilac_light_pink_rem_amber_awake = 0x7f0300d9;

        public static int ui_put_on_your_wearable_each_reading_updates_the = 0x7f0300da;

        public static int ui_queue_full_50_mb_sync_or_export_before = 0x7f0300db;

        public static int ui_read_heart_rate_history = 0x7f0300dc;

        public static int ui_read_temperature_history = 0x7f0300dd;

        public static int ui_reading_received = 0x7f0300de;

        public static int ui_reading_received_you_can_measure_again = 0x7f0300df;

        public static int ui_readings_this_is_not_an_electrocardiogram = 0x7f0300e0;

        public static int ui_receiving_history = 0x7f0300e1;

        public static int ui_reconnecting = 0x7f0300e2;

        public static int ui_recorded_pulse_minimum = 0x7f0300e3;

        public static int ui_records_remaining = 0x7f0300e4;

        public static int ui_records_waiting_to_sync = 0x7f0300e5;

        public static int ui_refresh_sleep_and_activity = 0x7f0300e6;

        public static int ui_refresh_to_read_the_steps_distance_and_calories = 0x7f0300e7;

        public static int ui_retry_pending = 0x7f0300e8;

        public static int ui_s_ago = 0x7f0300e9;

        public static int ui_s_keep_still = 0x7f0300ea;

        public static int ui_s_since_last_frame = 0x7f0300eb;

        public static int ui_save = 0x7f0300ec;

        public static int ui_saved_2_simulated_events_these_are_not_actual = 0x7f0300ed;

        public static int ui_scan_complete = 0x7f0300ee;

        public static int ui_scan_error = 0x7f0300ef;

        public static int ui_scanner_unavailable = 0x7f0300f0;

        public static int ui_scanning_for_12_seconds = 0x7f0300f1;

        public static int ui_secure_connection_unavailable = 0x7f0300f2;

        public static int ui_select_the_device_model = 0x7f0300f3;

        public static int ui_sending_saved_records_waiting_for_server_confirmation = 0x7f0300f4;

        public static int ui_server_access_pending = 0x7f0300f5;

        public static int ui_server_busy = 0x7f0300f6;

        public static int ui_server_confirmed = 0x7f0300f7;

        public static int ui_session_closed = 0x7f0300f8;

        public static int ui_set_up_the_connection_before_capture_to_change = 0x7f0300f9;

        public static int ui_settings = 0x7f0300fa;

        public static int ui_showing_the_previous_reading = 0x7f0300fb;

        public static int ui_sign_in = 0x7f0300fc;

        public static int ui_sign_in_expired_tap_sign_in_to_continue = 0x7f0300fd;

        public static int ui_sign_in_or_create_an_account = 0x7f0300fe;

        public static int ui_sign_in_to_connect_your_wearable = 0x7f0300ff;

        public static int ui_sign_in_to_my_health = 0x7f030100;

        public static int ui_sign_in_to_sync_your_records_remain_on = 0x7f030101;

        public static int ui_sign_in_to_your_account = 0x7f030102;

        public static int ui_sign_out = 0x7f030103;

        public static int ui_simulated_data = 0x7f030104;

        public static int ui_sleep = 0x7f030105;

        public static int ui_sleep_and_activity = 0x7f030106;

        public static int ui_sleep_and_activity_are_available_on_the_v8 = 0x7f030107;

        public static int ui_sleep_and_activity_available_for_v8 = 0x7f030108;

        public static int ui_starting_connection_try_again_in_a_moment = 0x7f030109;

        public static int ui_starting_service_try_again_in_a_moment = 0x7f03010a;

        public static int ui_steps = 0x7f03010b;

        public static int ui_steps_compared_with_the_previous_record = 0x7f03010c;

        public static int ui_stop = 0x7f03010d;

        public static int ui_stop_all_connections = 0x7f03010e;

        public static int ui_stop_connections = 0x7f03010f;

        public static int ui_stop_live_tracking = 0x7f030110;

        public static int ui_stop_measuring = 0x7f030111;

        public static int ui_subscribing_to_notifications = 0x7f030112;

        public static int ui_subscription_rejected = 0x7f030113;

        public static int ui_support_and_testing = 0x7f030114;

        public static int ui_sync = 0x7f030115;

        public static int ui_sync_now = 0x7f030116;

        public static int ui_sync_records_with_their_original_server_first = 0x7f030117;

        public static int ui_tap_measure_to_start_a_60_second_reading = 0x7f030118;

        public static int ui_tap_to_start_a_60_second_reading = 0x7f030119;

        public static int ui_technical_options = 0x7f03011a;

        public static int ui_technical_support = 0x7f03011b;

        public static int ui_test_server_advanced = 0x7f03011c;

        public static int ui_the_chart_starts_with_the_first_reading = 0x7f03011d;

        public static int ui_the_response_did_not_confirm_the_full_batch = 0x7f03011e;

        public static int ui_the_server_does_not_accept_this_upload_review = 0x7f03011f;

        public static int ui_the_server_is_unavailable_the_app_will_retry = 0x7f030120;

        public static int ui_the_server_rejected_the_credential_ask_support_to = 0x7f030121;

        public static int ui_the_server_requested_a_delay_your_data_is = 0x7f030122;

        public static int ui_these_are_my_records = 0x7f030123;

        public static int ui_these_are_simulated_readings = 0x7f030124;

        public static int ui_this_device_already_has_a_session = 0x7f030125;

        public static int ui_this_device_does_not_support_bluetooth = 0x7f030126;

        public static int ui_this_device_will_become_available_to_another_account = 0x7f030127;

        public static int ui_this_file_contains_pending_frames_and_identifiers_choose = 0x7f030128;

        public static int ui_this_phone_has_records_from_another_account_use = 0x7f030129;

        public static int ui_this_phone_is_linked_to_my_health_your = 0x7f03012a;

        public static int ui_to = 0x7f03012b;

        public static int ui_today = 0x7f03012c;

        public static int ui_today_alt = 0x7f03012d;

        public static int ui_tracking_live_keep_your_wearable_on = 0x7f03012e;

        public static int ui_try_again_in_a_few_seconds = 0x7f03012f;

        public static int ui_turn_on_automatic_sleep_and_activity = 0x7f030130;

        public static int ui_unknown = 0x7f030131;

        public static int ui_unlink = 0x7f030132;

        public static int ui_unlink_wearable = 0x7f030133;

        public static int ui_unnamed_ble_device = 0x7f030134;

        public static int ui_unvalidated = 0x7f030135;

        public static int ui_unvalidated_alt = 0x7f030136;

        public static int ui_up_to_10_minutes_while_you_view_this = 0x7f030137;

        public static int ui_upload_pending = 0x7f030138;

        public static int ui_upload_unconfirmed = 0x7f030139;

        public static int ui_use_an_https_url_without_credentials_query_or = 0x7f03013a;

        public static int ui_use_your_existing_account_confirm_this_phone_to = 0x7f03013b;

        public static int ui_v8_sleep_stages_and_calories_are_wearable_estimates = 0x7f03013c;

        public static int ui_version = 0x7f03013d;

        public static int ui_view_health = 0x7f03013e;

        public static int ui_wait_for_firmware_identification = 0x7f03013f;

        public static int ui_wait_for_the_other_measurement_to_finish = 0x7f030140;

        public static int ui_wait_for_your_account_connection = 0x7f030141;

        public static int ui_waiting_for_confirmation = 0x7f030142;

        public static int ui_waiting_for_device_ownership_verification_check_your_account = 0x7f030143;

        public static int ui_waiting_for_my_health_to_authorize_automatic_measurements = 0x7f030144;

        public static int ui_waiting_for_the_wearable = 0x7f030145;

        public static int ui_wear_your_v8_overnight_and_refresh_your_history = 0x7f030146;

        public static int ui_wearable_connected_to_your_account = 0x7f030147;

        public static int ui_wearable_operations = 0x7f030148;

        public static int ui_wearable_unlinked = 0x7f030149;

        public static int ui_write_timed_out = 0x7f03014a;

        public static int ui_you_are_offline_records_stay_on_your_phone = 0x7f03014b;

        public static int ui_you_are_offline_your_data_will_be_kept = 0x7f03014c;

        public static int ui_you_can_start_without_a_wearable_one_device = 0x7f03014d;

        public static int ui_your_account_is_connected = 0x7f03014e;

        public static int ui_your_account_is_connected_readings_sync_automatically = 0x7f03014f;

        public static int ui_your_connected_wearables = 0x7f030150;

        public static int ui_your_devices = 0x7f030151;

        public static int ui_your_documents_readings_and_visit_notes = 0x7f030152;

        public static int ui_your_health_record = 0x7f030153;

        public static int ui_your_my_health_connection_is_set_up_automatically = 0x7f030154;

        public static int ui_your_readings = 0x7f030155;

        public static int ui_your_wearable = 0x7f030156;

        public static int ui_your_wearable_will_disconnect_and_sync_will_stop = 0x7f030157;
    }

    public static final class style {
        private style() {}

        public static int JointDialog = 0x7f040000;

        public static int JointHealthTheme = 0x7f040001;
    }

    public static final class xml {
        private xml() {}

        public static int data_extraction_rules = 0x7f050000;

        public static int local_demo = 0x7f050001;
    }
}
