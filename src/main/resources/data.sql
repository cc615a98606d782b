-- The admin account, password admin (BCrypt), who may delete bus routes.
insert into T_AUTHORITY (name) values ('ROLE_ADMIN');
insert into T_USER (id, login, password) values (1, 'admin', '$2a$10$Y56qoQHvBJrMK2aylHRyW.8wWnaImF/9MAf/HuMZcqjjP22tq2NlW');
insert into T_USER_AUTHORITY (user_id, authority_name) values (1, 'ROLE_ADMIN');
